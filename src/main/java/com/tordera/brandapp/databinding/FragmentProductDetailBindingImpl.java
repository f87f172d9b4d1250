/*
 * Binds a product detail layout. It holds the bound views and keeps five variables: button tint,
 * product, shadow visibility flag, series name and click handler. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits and updates only the views tied to them. Taps on the photo, favorite
 * and share images go through three OnClickListener objects that call _internalCallbackOnClick
 * with a source id, which forwards to the current handler with the current product.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding implements com.tordera.brandapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9 to 12 in the bindings
        // array; the bound views take the lower slots, with slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.productShadow2, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.productVideoLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 views, which the private constructor casts into the
        // base class fields slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag that was used to locate each bound view, now that the view is held
        // in a field.
        this.productDescText.setTag(null);
        this.productFavoriteButtonImage.setTag(null);
        this.productNameText.setTag(null);
        this.productPhotoImage.setTag(null);
        this.productShadow1.setTag(null);
        this.productShareButtonImage.setTag(null);
        this.productSubNameText.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.seriesNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings writes every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every mask in
                // executeBindings includes it, and it also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 for the handler, which no view depends
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 3, 18, 20, 25 and 19 map to the five setters; any other id is left alone
        // and reported with false.
        boolean variableSet = true;
        if (3 == variableId) {
            setButtonImageTint((android.content.res.ColorStateList) variable);
        }
        else if (18 == variableId) {
            setProduct((com.tordera.brandapp.data.models.Product) variable);
        }
        else if (20 == variableId) {
            setProductShadow1Display((boolean) variable);
        }
        else if (25 == variableId) {
            setSeriesName((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setProductHandler((com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonImageTint(@Nullable android.content.res.ColorStateList ButtonImageTint) {
        // Bit 0x1 is tested by mask 0x21 in executeBindings, which rebuilds both button images
        // with the new tint.
        this.mButtonImageTint = ButtonImageTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.tordera.brandapp.data.models.Product Product) {
        // Bit 0x2 drives all product-derived text, visibility and the photo through mask 0x22.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setProductShadow1Display(boolean ProductShadow1Display) {
        // Bit 0x4 only affects productShadow1 visibility, through mask 0x24.
        this.mProductShadow1Display = ProductShadow1Display;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSeriesName(@Nullable java.lang.String SeriesName) {
        // Bit 0x8 only refreshes seriesNameText, through mask 0x28.
        this.mSeriesName = SeriesName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setProductHandler(@Nullable com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductHandler ProductHandler) {
        // Bit 0x10 appears in no mask of executeBindings, because the handler is read when a click
        // arrives and no view needs updating.
        this.mProductHandler = ProductHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // this never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter called while views are being
        // written leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList buttonImageTint = mButtonImageTint;
        com.tordera.brandapp.data.models.Product product = mProduct;
        boolean productShadow1Display = mProductShadow1Display;
        java.lang.String seriesName = mSeriesName;
        int productShadow1ProductShadow1DisplayViewVISIBLEViewGONE = 0;
        int productSubNameTextAndroidVisibility = 0;
        int productNameTextAndroidVisibility = 0;
        java.lang.String productDescTextAndroidTextProductPDesc = null;
        java.lang.String productPhotoImageUrlProductPImgName = null;
        java.lang.String productNameTextAndroidTextProductPName = null;
        java.lang.String productSubNameTextAndroidTextProductPSubName = null;
        boolean productNameTextAndroidTextProductPNameNotEmpty = false;
        boolean productSubNameTextAndroidTextProductPSubNameNotEmpty = false;

        // Mask 0x22 means product changed or full refresh; after setProduct alone dirtyFlags is
        // 0x2, and 0x2 & 0x22 is nonzero, so this block runs while the 0x21 tint block does not.
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null product every string stays null, so the texts are cleared and both
                // name views become GONE.
                if (product != null) {
                    // read product.pDesc
                    productDescTextAndroidTextProductPDesc = product.getPDesc();
                    // read product.pImgName
                    productPhotoImageUrlProductPImgName = product.getPImgName();
                    // read product.pName
                    productNameTextAndroidTextProductPName = product.getPName();
                    // read product.pSubName
                    productSubNameTextAndroidTextProductPSubName = product.getPSubName();
                }
            // name and sub name are shown only when not empty
            productNameTextAndroidTextProductPNameNotEmpty = productNameTextAndroidTextProductPName != null && productNameTextAndroidTextProductPName.length() != 0;
            // A null or empty name hides its view with GONE instead of leaving a blank line; for
            // example "" has length 0, giving false and then GONE.
            productSubNameTextAndroidTextProductPSubNameNotEmpty = productSubNameTextAndroidTextProductPSubName != null && productSubNameTextAndroidTextProductPSubName.length() != 0;
            productSubNameTextAndroidVisibility = ((productSubNameTextAndroidTextProductPSubNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            productNameTextAndroidVisibility = ((productNameTextAndroidTextProductPNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // True shows the shadow with VISIBLE and false removes it with GONE.
            productShadow1ProductShadow1DisplayViewVISIBLEViewGONE = ((productShadow1Display) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescText, productDescTextAndroidTextProductPDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productNameTextAndroidTextProductPName);
            this.productNameText.setVisibility(productNameTextAndroidVisibility);
            // The photo is loaded from the product's image name through DrawableHelper.loadPhoto;
            // a null product passes null.
            com.tordera.brandapp.helpers.DrawableHelper.loadPhoto(this.productPhotoImage, productPhotoImageUrlProductPImgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productSubNameText, productSubNameTextAndroidTextProductPSubName);
            this.productSubNameText.setVisibility(productSubNameTextAndroidVisibility);
        }
        // Listeners are set only on a full refresh, which the constructor triggers once; the same
        // three objects stay attached because they read the handler and product at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.productFavoriteButtonImage.setOnClickListener(mCallback2);
            this.productPhotoImage.setOnClickListener(mCallback3);
            this.productShareButtonImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Each button gets its drawable through AppCompatResources together with the current
            // tint, which may be null.
            com.tordera.brandapp.helpers.DrawableHelper.buildStateImageButton(this.productFavoriteButtonImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(productFavoriteButtonImage.getContext(), R.drawable.product2_icon_favorite_34x34), buttonImageTint);
            com.tordera.brandapp.helpers.DrawableHelper.buildStateImageButton(this.productShareButtonImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(productShareButtonImage.getContext(), R.drawable.product2_icon_share1_34x34), buttonImageTint);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.productShadow1.setVisibility(productShadow1ProductShadow1DisplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesNameText, seriesName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.tordera.brandapp.data.models.Product product = mProduct;
        // productHandler
        com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductHandler productHandler = mProductHandler;
        // productHandler != null
        boolean productHandlerJavaLangObjectNull = false;



        // Product and handler were copied into locals once, so the null check and the call see the
        // same objects. A null handler drops the click, while a null product is passed on as it
        // is.
        switch(sourceId) {
            case 1: {
                // productHandler != null
                productHandlerJavaLangObjectNull = (productHandler) != (null);
                if (productHandlerJavaLangObjectNull) {




                    productHandler.onProductPhotoClick(callbackArg_0, product);
                }
                break;
            }
            case 3: {
                // productHandler != null
                productHandlerJavaLangObjectNull = (productHandler) != (null);
                if (productHandlerJavaLangObjectNull) {




                    productHandler.onProductShareClick(callbackArg_0, product);
                }
                break;
            }
            case 2: {
                // productHandler != null
                productHandlerJavaLangObjectNull = (productHandler) != (null);
                if (productHandlerJavaLangObjectNull) {




                    productHandler.onProductFavoriteClick(callbackArg_0, product);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
