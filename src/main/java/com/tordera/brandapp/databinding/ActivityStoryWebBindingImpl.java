/*
 * Attaches the back-button click listener to the image in slot 1 of the story web layout. The
 * setter stores the listener, sets bit 0x1, notifies property 1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and re-sets the listener when bit 0x1
 * or the invalidate bit 0x2 is present.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

/**
 * Binds the back button's (slot 1) click listener; the web view is found by id.
 */
public class ActivityStoryWebBindingImpl extends ActivityStoryWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view is found by id into slot 2.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityStoryWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root LinearLayout, 1 the back image and 2 the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityStoryWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 0x2 and sets whatever listener is held, null until one is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 1 is the listener's id. Any other id returns false, and a value that is not an
        // OnClickListener throws ClassCastException.
        if (1 == variableId) {
            setBackButtonImageClickListener((android.view.View.OnClickListener) variable);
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
        notifyPropertyChanged(1);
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
        android.view.View.OnClickListener backButtonImageClickListener = mBackButtonImageClickListener;

        // 0x3 is the listener bit 0x1 plus the invalidate bit 0x2. For example, flags 0x1 after a
        // setter call give 0x1 & 0x3 = 1, so the listener is re-set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(backButtonImageClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backButtonImageClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
