/*
 * Fills a favourite product row: it sets name, sub name and photo from the product, hides empty
 * text views, tints the remove button, and sends two kinds of clicks to the handler. Setters set
 * bits in mDirtyFlags (0x1 tint, 0x2 product, 0x4 handler) and request a rebind, while
 * invalidateAll sets 0x8 to force all updates. executeBindings takes and clears the bits, works
 * out values only for the groups whose bits are set, then writes them to the views. Clicks skip
 * the bits and read the current product and handler when they happen.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

public class FavoriteListProductItemBindingImpl extends FavoriteListProductItemBinding implements com.tordera.brandapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views have ids but no bound values, so they sit at slots 5 to 7, after the
        // bound views at slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineImage, 5);
        sViewsWithIds.put(R.id.bottomSpace, 6);
        sViewsWithIds.put(R.id.coverView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FavoriteListProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavoriteListProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call reorders the slots to match the base constructor; for example, slot 4 is
        // the remove button and slot 1 the photo.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.favoriteRemoveButtonImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.productPhotoImage.setTag(null);
        this.subNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 1);
        // Sets only 0x8, which every mask below includes, so the first pass writes every view even
        // when all inputs are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, which loses nothing because 0x8 already covers
                // every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 18 and 6 select the tint, product and handler setters; any other id returns false
        // and changes nothing.
        if (3 == variableId) {
            setButtonImageTint((android.content.res.ColorStateList) variable);
        }
        else if (18 == variableId) {
            setProduct((com.tordera.brandapp.data.models.Product) variable);
        }
        else if (6 == variableId) {
            setFavoriteHandler((com.tordera.brandapp.controllers.favorite.FavoriteListFragment.FavoriteHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonImageTint(@Nullable android.content.res.ColorStateList ButtonImageTint) {
        this.mButtonImageTint = ButtonImageTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.tordera.brandapp.data.models.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFavoriteHandler(@Nullable com.tordera.brandapp.controllers.favorite.FavoriteListFragment.FavoriteHandler FavoriteHandler) {
        this.mFavoriteHandler = FavoriteHandler;
        synchronized(this) {
            // No view update tests 0x4, so a new handler only takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass uses one set of inputs.
        android.content.res.ColorStateList buttonImageTint = mButtonImageTint;
        com.tordera.brandapp.data.models.Product product = mProduct;
        com.tordera.brandapp.controllers.favorite.FavoriteListFragment.FavoriteHandler favoriteHandler = mFavoriteHandler;
        android.graphics.drawable.Drawable favoriteDeleteDrawable = null;
        java.lang.String pImgNameProduct = null;
        int pSubNameProductVISIBLEVISIBLEGONE = 0;
        int pNameProductVISIBLEVISIBLEGONE = 0;
        java.lang.String pSubNameProduct = null;
        boolean subNameNotEmpty = false;
        boolean nameNotEmpty = false;
        java.lang.String pNameProduct = null;

        // 0xa is product or full refresh; a tint-only change skips all product reads.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null product the three strings stay null. A null string counts as length
                // 0, so null and "" are both treated as empty and the matching view ends up GONE.
                if (product != null) {
                    // read product.pImgName
                    pImgNameProduct = product.getPImgName();
                    // read product.pSubName
                    pSubNameProduct = product.getPSubName();
                    // read product.pName
                    pNameProduct = product.getPName();
                }

                // read product.pSubName is not empty
                subNameNotEmpty = (pSubNameProduct != null ? pSubNameProduct.length() : 0) != 0;
                // read product.pName is not empty
                nameNotEmpty = (pNameProduct != null ? pNameProduct.length() : 0) != 0;
            // These bits go only into the local copy and record which branch was taken: 0x20 or
            // 0x10 for the sub name, 0x80 or 0x40 for the name.
            if((dirtyFlags & 0xaL) != 0) {
                if(subNameNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: a name of "Rose" and a sub name of "" give nameNotEmpty true, so nameText
            // is VISIBLE, and subNameNotEmpty false, so subNameText is GONE.
            if((dirtyFlags & 0xaL) != 0) {
                if(nameNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (product.pSubName is not empty) ? VISIBLE : GONE
                pSubNameProductVISIBLEVISIBLEGONE = ((subNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (product.pName is not empty) ? VISIBLE : GONE
                pNameProductVISIBLEVISIBLEGONE = ((nameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x9 is tint or full refresh; the delete drawable is fetched again each time so
        // buildStateImageButton gets it together with the current tint.
        if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteRemoveButtonImage.getContext(), R.drawable.favorite_delete_18x18)
                favoriteDeleteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteRemoveButtonImage.getContext(), R.drawable.favorite_delete_18x18);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners never change, so they are attached only on a full refresh.
            this.favoriteRemoveButtonImage.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A product-only change (0x2) does not match 0x9, so the button keeps its earlier
            // tint.
            com.tordera.brandapp.helpers.DrawableHelper.buildStateImageButton(this.favoriteRemoveButtonImage, favoriteDeleteDrawable, buttonImageTint);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Text is set even when the view will be hidden, so a GONE view still holds the empty
            // or null value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, pNameProduct);
            this.nameText.setVisibility(pNameProductVISIBLEVISIBLEGONE);
            com.tordera.brandapp.helpers.DrawableHelper.loadPhoto(this.productPhotoImage, pImgNameProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNameText, pSubNameProduct);
            this.subNameText.setVisibility(pSubNameProductVISIBLEVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // product
        com.tordera.brandapp.data.models.Product product = mProduct;
        // favoriteHandler
        com.tordera.brandapp.controllers.favorite.FavoriteListFragment.FavoriteHandler favoriteHandler = mFavoriteHandler;

        // Both branches pass the product as it is at click time, which may be null; a null handler
        // drops the click, and an unknown source id does nothing.
        switch(sourceId) {
            case 2: {
                // favoriteHandler is not null
                boolean favoriteHandlerJavaLangObjectNull = false;
                // variable: favoriteHandler != null
                favoriteHandlerJavaLangObjectNull = (favoriteHandler) != (null);
                // is favoriteHandler != null
                if (favoriteHandlerJavaLangObjectNull) {
                    // Remove button click.
                    favoriteHandler.onRemoveFavorite(callbackArg_0, product);
                }
                break;
            }
            case 1: {
                // favoriteHandler is not null
                boolean favoriteHandlerJavaLangObjectNull = false;
                // variable: favoriteHandler != null
                favoriteHandlerJavaLangObjectNull = (favoriteHandler) != (null);
                // is favoriteHandler != null
                if (favoriteHandlerJavaLangObjectNull) {
                    // Click on the root layout, that is, anywhere on the row.
                    favoriteHandler.onProductClick(callbackArg_0, product);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonImageTint
        flag 1 (0x2L): product
        flag 2 (0x4L): favoriteHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): product.pSubName is empty
        flag 5 (0x20L): product.pSubName is not empty
        flag 6 (0x40L): product.pName is empty
        flag 7 (0x80L): product.pName is not empty
    flag mapping end*/
}
