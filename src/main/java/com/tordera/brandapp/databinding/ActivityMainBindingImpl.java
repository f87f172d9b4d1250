/*
 * Applies the back-button listener and visibility to the image in slot 1 of the main layout.
 * setBackButtonImageClickListener sets bit 0x1 and setBackButtonImageDisplay sets bit 0x2.
 * executeBindings snapshots and clears the flags, then reapplies the listener under mask 0x5 and
 * the visibility under 0x6. 0x4 is the bit invalidateAll sets, so the first pass applies both.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

/**
 * Binds the back button (slot 1): its click listener and its visibility from the display flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab bar and pager are found by id into slots 2 and 3, after the root and the back
        // image.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the root LinearLayout, 1 the back image, 2 the tab bar and 3 the
        // pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setBackButtonImageClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            // Unboxing the Object to boolean throws NullPointerException on null and
            // ClassCastException on anything that is not a Boolean.
            setBackButtonImageDisplay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackButtonImageClickListener(@Nullable android.view.View.OnClickListener BackButtonImageClickListener) {
        this.mBackButtonImageClickListener = BackButtonImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 and 2 are the same ids setVariable accepts for these two properties.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBackButtonImageDisplay(boolean BackButtonImageDisplay) {
        this.mBackButtonImageDisplay = BackButtonImageDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Copying and zeroing under the lock means a setter racing with this pass leaves its
            // own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener backButtonImageClickListener = mBackButtonImageClickListener;
        boolean backButtonImageDisplay = mBackButtonImageDisplay;
        // 0 equals View.VISIBLE, but the value is only used under the same 0x6 mask that assigns
        // it.
        int backButtonImageDisplayViewVISIBLEViewGONE = 0;

        // For example, setBackButtonImageDisplay(true) leaves flags 0x2, and 0x2 & 0x6 = 2, so the
        // result is VISIBLE. On the first pass the default false maps to GONE, which also frees
        // the button's space in the row.
        if ((dirtyFlags & 0x6L) != 0) {
                // read backButtonImageDisplay ? View.VISIBLE : View.GONE
                backButtonImageDisplayViewVISIBLEViewGONE = ((backButtonImageDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x5 is the listener bit plus the invalidate bit, so a change to the display flag alone
        // does not reset the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(backButtonImageClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(backButtonImageDisplayViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backButtonImageClickListener
        flag 1 (0x2L): backButtonImageDisplay
        flag 2 (0x4L): null
    flag mapping end*/
}
