/*
 * Implements the store list binding. It keeps the logout click listener and tint, and each setter
 * marks its own bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings
 * takes and clears the bits, reattaches the listener or rebuilds the logout drawable only when its
 * bit or the invalidateAll bit is set, and then runs the stub's own binding once that stub has
 * inflated. The constructor's call to invalidateAll ensures the first pass updates both.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

public class FragmentStockStoreListBindingImpl extends FragmentStockStoreListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 2 to 5 of the six-slot array. Slot 0 is the root and slot 1 the
        // logout button, whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stockStoreIconImage, 2);
        sViewsWithIds.put(R.id.stockStoreTitleText, 3);
        sViewsWithIds.put(R.id.stockStoreList, 4);
        sViewsWithIds.put(R.id.noDataViewStub, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStockStoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 to 5, and each slot is read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStockStoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the binding created when the stub inflates share this binding's component.
        this.noDataViewStub.setContainingBinding(this);
        this.stockLogoutButtonImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit, which both masks in executeBindings (0x5 and 0x6)
                // contain.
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
        // Only ids 14 and 32 are accepted. Others return false, and a wrongly typed value throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setLogoutButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setStockLogoutButtonTint((android.content.res.ColorStateList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoutButtonClickListener(@Nullable android.view.View.OnClickListener LogoutButtonClickListener) {
        this.mLogoutButtonClickListener = LogoutButtonClickListener;
        // Setting the bit under the lock keeps it from being lost if executeBindings is clearing
        // the flags at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setStockLogoutButtonTint(@Nullable android.content.res.ColorStateList StockLogoutButtonTint) {
        this.mStockLogoutButtonTint = StockLogoutButtonTint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags set by setters during this pass survive for the next pass because the copy and the
        // reset happen together.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener logoutButtonClickListener = mLogoutButtonClickListener;
        android.content.res.ColorStateList stockLogoutButtonTint = mStockLogoutButtonTint;

        // Example: after setLogoutButtonClickListener alone, dirtyFlags is 0x1. 0x1 & 0x5 is 0x1,
        // so the listener is set. 0x1 & 0x6 is 0, so the drawable is not rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

            this.stockLogoutButtonImage.setOnClickListener(logoutButtonClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Each rebuild starts again from the fixed log-out icon and the current tint,
                // which may be null.
                com.tordera.brandapp.helpers.DrawableHelper.buildDrawableStartStateButton(this.stockLogoutButtonImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.stockLogoutButtonImage.getContext(), R.drawable.stock_log_out_28x30), stockLogoutButtonTint);
        }
        // Until the stub inflates, getBinding is null and nothing runs. Afterwards the inner
        // binding's pending work runs within this pass.
        if (noDataViewStub.getBinding() != null) {
            executeBindingsOn(noDataViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logoutButtonClickListener
        flag 1 (0x2L): stockLogoutButtonTint
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
