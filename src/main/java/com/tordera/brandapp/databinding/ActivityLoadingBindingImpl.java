/*
 * Fills the loading layout's two text views from the percent and version strings. Each setter
 * stores its value, ORs its own dirty bit, notifies observers and requests a rebind.
 * executeBindings later snapshots and clears the flags, then updates only the texts whose own bit
 * or the invalidate bit 0x4 is set.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

/**
 * Binds the percent (slot 1) and version (slot 2) texts; the two animation images are found by
 * id.
 */
public class ActivityLoadingBindingImpl extends ActivityLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The images are located by id into slots 3 and 4, after the three tagged views in slots 0
        // to 2.
        sViewsWithIds.put(R.id.loadingPictureImage, 3);
        sViewsWithIds.put(R.id.loadingImage, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root FrameLayout, 1 and 2 are the texts, and 3 and 4 are the
        // images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed first as loadingImage and slot 3 as loadingPictureImage, following the
        // id table rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, which both text masks include, so the first pass sets
                // both texts.
                mDirtyFlags = 0x4L;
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
        // 16 is percent and 39 is version, the same ids the setters pass to notifyPropertyChanged.
        // A non-String value throws ClassCastException, and an unknown id returns false.
        if (16 == variableId) {
            setPercent((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setVersion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPercent(@Nullable java.lang.String Percent) {
        this.mPercent = Percent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setVersion(@Nullable java.lang.String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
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
        // The fields are read after the flags are cleared. A setter that runs meanwhile raises a
        // new flag and rebind, so its value is applied on that later pass at the latest.
        java.lang.String percent = mPercent;
        java.lang.String version = mVersion;

        // 0x5 is the percent bit 0x1 plus the invalidate bit 0x4. For example, after only
        // setVersion the flags are 0x2, 0x2 & 0x5 = 0, and the percent text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a
            // null percent leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, percent);
        }
        // 0x6 is the version bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, version);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): percent
        flag 1 (0x2L): version
        flag 2 (0x4L): null
    flag mapping end*/
}
