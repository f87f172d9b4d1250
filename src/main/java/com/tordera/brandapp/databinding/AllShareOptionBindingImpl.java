/*
 * Fills the share option item: it stores the three inputs, turns them into the text, icon and
 * click behaviour of the one text view, and sends clicks to the handler. Each setter sets a bit in
 * mDirtyFlags (0x1 tint, 0x2 option, 0x4 handler) and requests a rebind, and invalidateAll sets
 * 0x8 to force every view update. executeBindings takes and clears the bits, then reads only the
 * option data that the set bits need. Clicks skip the bits and read the current option and handler
 * when the click happens.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AllShareOptionBindingImpl extends AllShareOptionBinding implements com.tordera.brandapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is not looked up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * One listener instance, made in the constructor with source id 1 and attached on a full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AllShareOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the single view, at index 0, is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AllShareOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.shareOptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 1);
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
        // Ids 29, 28 and 27 select the tint, option and handler setters; any other id returns
        // false.
        if (29 == variableId) {
            setShareOptionTint((android.content.res.ColorStateList) variable);
        }
        else if (28 == variableId) {
            setShareOption((com.tordera.brandapp.community.ShareOption) variable);
        }
        else if (27 == variableId) {
            setShareHandler((com.tordera.brandapp.controllers.common.ShareOptionAdapter.ShareHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareOptionTint(@Nullable android.content.res.ColorStateList ShareOptionTint) {
        this.mShareOptionTint = ShareOptionTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShareOption(@Nullable com.tordera.brandapp.community.ShareOption ShareOption) {
        this.mShareOption = ShareOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setShareHandler(@Nullable com.tordera.brandapp.controllers.common.ShareOptionAdapter.ShareHandler ShareHandler) {
        this.mShareHandler = ShareHandler;
        synchronized(this) {
            // Setting the handler sets 0x4, but no view update tests that bit, so a new handler
            // only affects later clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList shareOptionTint = mShareOptionTint;
        com.tordera.brandapp.community.ShareOption shareOption = mShareOption;
        com.tordera.brandapp.controllers.common.ShareOptionAdapter.ShareHandler shareHandler = mShareHandler;
        int shareOptionOptionIconId = 0;
        java.lang.String shareOptionOptionName = null;

        // 0xb is tint, option or full refresh; these are the cases that rebuild the top drawable,
        // so the icon id is read. With a null option the id stays 0.
        if ((dirtyFlags & 0xbL) != 0) {
                if (shareOption != null) {
                    // read shareOption.optionIconId
                    shareOptionOptionIconId = shareOption.getOptionIconId();
                }
            // 0xa is option or full refresh; a tint-only change (flags 0x1) skips reading the name
            // and leaves the text as it was.
            if ((dirtyFlags & 0xaL) != 0) {
                if (shareOption != null) {
                    // read shareOption.optionName
                    shareOptionOptionName = shareOption.getOptionName();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full refresh.
            this.shareOptionText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareOptionText, shareOptionOptionName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // After setShareOptionTint alone the flags are 0x1: 0x1 & 0xb rebuilds the icon with
            // the new tint, while the 0xa check above left the text untouched.
            com.tordera.brandapp.helpers.DrawableHelper.buildDrawableTopStateButton(this.shareOptionText, shareOptionOptionIconId, shareOptionTint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one listener exists; the option may be null and is
        // passed on as is.
        com.tordera.brandapp.community.ShareOption shareOption = mShareOption;
        com.tordera.brandapp.controllers.common.ShareOptionAdapter.ShareHandler shareHandler = mShareHandler;
        // With no handler set, the click is dropped.
        if (shareHandler != null) {
            shareHandler.onShareOptionClick(callbackArg_0, shareOption);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareOptionTint
        flag 1 (0x2L): shareOption
        flag 2 (0x4L): shareHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
