/*
 * Wires the list-menu layout's three title texts to click handling. Each title gets its own
 * callback listener, and every click funnels into _internalCallbackOnClick, which calls the
 * matching handler on whatever presenter is held at that moment. Dirty flags control the rebind:
 * invalidateAll sets bit 0x2, which makes executeBindings attach the three listeners, while
 * setPresenter only sets 0x1. A presenter set or replaced after the first pass takes effect on the
 * next click without re-attaching anything, and clicks with no presenter do nothing.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Source ids 1, 2 and 3 are the men, ladies and new-arrivals titles; the presenter is read when
 * the click happens.
 */
public class ActivityListMenuBindingImpl extends ActivityListMenuBinding implements com.tordera.brandapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityListMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into 4 slots: slot 0 is the LinearLayout root and slots 1 to
        // 3 are the tagged title texts. No includes or extra id lookups apply, since both tables
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityListMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts go to the parent constructor in slot order 2, 1, 3, so which field gets which
        // view rests on that order. The 0 means no observable local fields, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once the view is captured; the tag served only to
        // locate it during mapBindings.
        this.ladiesTitleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menTitleText.setTag(null);
        this.newArrivalsTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 3);
        // The first pass then sees 0x2 and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone is enough because the only binding work,
                // attaching listeners, is keyed to it; a pending 0x1 is dropped without loss.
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
        // 17 is the presenter's variable id, the same id setPresenter passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows nothing was taken,
        // and a non-presenter value under 17 throws ClassCastException.
        if (17 == variableId) {
            setPresenter((com.tordera.brandapp.controllers.ListMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.tordera.brandapp.controllers.ListMenuPresenter Presenter) {
        // The field is written before the flag, so a click handled after this line already reaches
        // the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view depends on 0x1: the callbacks read mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // A rebind is still requested, but executeBindings only clears the 0x1 bit and touches no
        // view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock the setters use, so a setter that runs
        // during this pass leaves a fresh flag and rebind request instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit attaches listeners. For example, flags 0x1 from setPresenter
        // alone give 0x1 & 0x2 = 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ladiesTitleText.setOnClickListener(mCallback2);
            this.menTitleText.setOnClickListener(mCallback1);
            this.newArrivalsTitleText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.tordera.brandapp.controllers.ListMenuPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // A sourceId other than 1, 2 or 3 matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onMenItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onLadiesItemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onNewArrivalsItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
