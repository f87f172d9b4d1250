/*
 * Binds a ProductVideo, a share-button tint and a click handler onto a constraint-layout row with
 * a photo, a title and a share button. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings then masks those bits to decide whether to reload the photo and title, rebuild
 * the share drawable, or attach the click listeners. Two OnClickListener instances with source ids
 * 1 and 2 route back into _internalCallbackOnClick. That method reads the current handler and
 * video at click time, so the click behaviour always follows the latest setter values without
 * needing a rebind.
 */
package com.tordera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;
import com.tordera.brandapp.generated.callback.OnClickListener;

public class ProductDetailVideoItemBindingImpl extends ProductDetailVideoItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The shadow and play views are located by resource id into slots 4 and 5. The other views are
     * found by tag and get no bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productVideoShadow3, 4);
        sViewsWithIds.put(R.id.productVideoPlayImage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ProductDetailVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has six slots: 0 is the root, 1 the photo, 2 the share button, 3 the
        // title, 4 the shadow and 5 the play image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductDetailVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productVideoPhotoImage.setTag(null);
        this.productVideoShareButtonImage.setTag(null);
        this.productVideoTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Sets only the invalidate bit 0x8, which the listener-attach branch requires, so the
        // first pass installs both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than these three returns false and stores nothing.
        if (22 == variableId) {
            setProductVideoHandler((com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductVideoHandler) variable);
        }
        else if (21 == variableId) {
            setProductVideo((com.tordera.brandapp.data.models.ProductVideo) variable);
        }
        else if (26 == variableId) {
            setShareButtonImageTint((android.content.res.ColorStateList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductVideoHandler(@Nullable com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductVideoHandler ProductVideoHandler) {
        this.mProductVideoHandler = ProductVideoHandler;
        synchronized(this) {
            // The handler bit 0x1 appears in no mask in executeBindings. Setting only the handler
            // therefore updates no view, because the callbacks read mProductVideoHandler at the
            // moment of each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setProductVideo(@Nullable com.tordera.brandapp.data.models.ProductVideo ProductVideo) {
        this.mProductVideo = ProductVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setShareButtonImageTint(@Nullable android.content.res.ColorStateList ShareButtonImageTint) {
        this.mShareButtonImageTint = ShareButtonImageTint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productVideoTitle = null;
        com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductVideoHandler productVideoHandler = mProductVideoHandler;
        java.lang.String productVideoImageName = null;
        android.content.res.ColorStateList shareButtonImageTint = mShareButtonImageTint;
        com.tordera.brandapp.data.models.ProductVideo productVideo = mProductVideo;
        // The 0xc mask is tint plus invalidate, and 0xa is video plus invalidate. For example,
        // after only setShareButtonImageTint, dirtyFlags is 0x4, so the share drawable is rebuilt
        // while the photo and title are left alone.
        long shareButtonDrableValue = dirtyFlags & 0xcL;
        long productVideoPropertyValue = dirtyFlags & 0xaL;
        if (productVideoPropertyValue != 0) {
            // A null video leaves the title and image name as null, and those nulls are still
            // passed to loadPhoto and setText.
            if (productVideo != null) {
                // read productVideo.pvTitle
                productVideoTitle = productVideo.getPvTitle();
                // read productVideo.pvImageName
                productVideoImageName = productVideo.getPvImageName();
            }
        }
        // The listeners never change after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
            this.productVideoShareButtonImage.setOnClickListener(mCallback6);
        }
        if (productVideoPropertyValue != 0) {

            com.tordera.brandapp.helpers.DrawableHelper.loadPhoto(this.productVideoPhotoImage, productVideoImageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productVideoTitleText, productVideoTitle);
        }
        if (shareButtonDrableValue != 0) {

            // The share icon drawable is fetched from resources again on every pass that runs this
            // branch, then handed to DrawableHelper with the current tint.
            com.tordera.brandapp.helpers.DrawableHelper.buildStateImageButton(this.productVideoShareButtonImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.productVideoShareButtonImage.getContext(), R.drawable.product2_icon_share2_23x21), shareButtonImageTint);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // productVideoHandler
                com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductVideoHandler productVideoHandler = mProductVideoHandler;
                // productVideo
                com.tordera.brandapp.data.models.ProductVideo productVideo = mProductVideo;
                // productVideoHandler != null
                boolean productVideoHandlerJavaLangObjectNull = false;

                // Only the handler is null-checked. The video is passed to the handler as it is,
                // even if it is null, and a click with no handler does nothing.
                productVideoHandlerJavaLangObjectNull = (productVideoHandler) != (null);
                if (productVideoHandlerJavaLangObjectNull) {
                    productVideoHandler.onProductVideoClick(callbackArg_0, productVideo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // productVideoHandler
                com.tordera.brandapp.controllers.product.ProductDetailFragment.ProductVideoHandler productVideoHandler = mProductVideoHandler;
                // productVideo
                com.tordera.brandapp.data.models.ProductVideo productVideo = mProductVideo;
                // productVideoHandler != null
                boolean productVideoHandlerJavaLangObjectNull = false;

                // Same as the row click, except that the share handler method is called with the
                // share button view.
                productVideoHandlerJavaLangObjectNull = (productVideoHandler) != (null);
                if (productVideoHandlerJavaLangObjectNull) {
                    productVideoHandler.onProductVideoShareClick(callbackArg_0, productVideo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productVideoHandler
        flag 1 (0x2L): productVideo
        flag 2 (0x4L): shareButtonImageTint
        flag 3 (0x8L): null
    flag mapping end*/
}
