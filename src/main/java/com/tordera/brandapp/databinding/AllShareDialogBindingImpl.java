/*
 * Binds the share dialog layout: it takes the inflated views into the base class fields, holds one
 * click listener variable, and applies that listener to the cancel text when a rebind runs.
 * Setters and invalidateAll set bits in mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings later takes those bits, clears them and updates only the views whose
 * bits were set. Bit 0x1 stands for the listener and 0x2 for a full refresh.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

public class AllShareDialogBindingImpl extends AllShareDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and stored at these
        // slots of the bindings array; slots 0 and 1 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareTitleText, 2);
        sViewsWithIds.put(R.id.shareOptionList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AllShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed because indices 0 through 3 are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AllShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelButtonText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass then sets the cancel listener even if none was given, in which case it
        // sets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them; bit 0x2 alone is enough because
                // executeBindings tests 0x3.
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
        // Only variable id 4 is accepted, and any other id returns false with nothing changed; a
        // value of the wrong type for id 4 fails the cast with a ClassCastException.
        if (4 == variableId) {
            setCancelButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelButtonClickListener(@Nullable android.view.View.OnClickListener CancelButtonClickListener) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mCancelButtonClickListener = CancelButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another rebind, so its change is not lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener cancelButtonClickListener = mCancelButtonClickListener;

        // 0x3 matches either the listener bit or the full refresh bit; after only
        // setCancelButtonClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButtonText.setOnClickListener(cancelButtonClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelButtonClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
