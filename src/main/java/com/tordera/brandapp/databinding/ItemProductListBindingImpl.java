/*
 * Fills in the product row binding: it shows a product's name, sub name and photo, and hides each
 * text view whose text is empty. setProduct stores the product, sets bit 0x1 of mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags, reads the three strings once
 * and applies them. Bit 0x4 stands for a full refresh and is set by invalidateAll from the
 * constructor. setFixShow only stores its value, and executeBindings never reads it.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

@SuppressWarnings("unchecked")
public class ItemProductListBindingImpl extends ItemProductListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineImage, 4);
        sViewsWithIds.put(R.id.bottomSpace, 5);
        // Only the three views without bound expressions are looked up by id, into slots 4 to 6.
        // The photo, name and sub name sit in slots 1 to 3 and are found through their layout
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.coverView, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Space) bindings[5]
                , (android.view.View) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.productPhotoImage.setTag(null);
        this.subNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setProduct((com.tordera.brandapp.data.models.Product) variable);
        } else if (7 == variableId) {
            // The Boolean cast is unboxed for the primitive setter, so a null value for id 7
            // throws NullPointerException and a non-Boolean value throws ClassCastException.
            setFixShow((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable com.tordera.brandapp.data.models.Product Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFixShow(boolean FixShow) {
        // Only stores the value: it sets no dirty bit, calls no notifyPropertyChanged and makes no
        // rebind request.
        this.mFixShow = FixShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productSubName = null;
        java.lang.String productName = null;
        boolean productSubNameNotEmpty = false;
        java.lang.String productPImgName = null;
        boolean productNameNotEmpty = false;
        // product
        com.tordera.brandapp.data.models.Product product = mProduct;
        int productSubNameVisibility = 0;
        int productNameVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null product all three strings stay null, so both text views are set empty
            // and hidden and loadPhoto receives null.
            if (product != null) {
                // read product.pImgName
                productPImgName = product.getPImgName();
                // read product.pSubName
                productSubName = product.getPSubName();
                // read product.pName
                productName = product.getPName();
            }

            // read !TextUtils.isEmpty(product.pSubName)
            productSubNameNotEmpty = !android.text.TextUtils.isEmpty(productSubName);
            // read !TextUtils.isEmpty(product.pName)
            productNameNotEmpty = !android.text.TextUtils.isEmpty(productName);
            // These higher bits record which side of each visibility choice was taken. They land
            // only in the local copy, since mDirtyFlags was already cleared.
            if(productSubNameNotEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if(productNameNotEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // read !TextUtils.isEmpty(product.pSubName) ? View.VISIBLE : View.GONE
            productSubNameVisibility = ((productSubNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !TextUtils.isEmpty(product.pName) ? View.VISIBLE : View.GONE
            productNameVisibility = ((productNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This is the same 0x5 mask as above, so views are touched only after setProduct (0x1) or
        // a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
            this.nameText.setVisibility(productNameVisibility);
            com.tordera.brandapp.helpers.DrawableHelper.loadPhoto(this.productPhotoImage, productPImgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNameText, productSubName);
            this.subNameText.setVisibility(productSubNameVisibility);
        }
    }
}
