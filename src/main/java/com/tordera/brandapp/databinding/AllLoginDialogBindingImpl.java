/*
 * Connects the login dialog's submit and cancel buttons to a login handler. The public constructor
 * has mapBindings fill seven view slots, and the private one hands the four input views to the
 * superclass. It then wraps each button in a click callback that carries a source id, and calls
 * invalidateAll so the first rebind pass attaches both callbacks. Setting the handler only stores
 * it and marks a flag. Each click reads the stored handler and calls its submit or cancel method,
 * and does nothing while the handler is null.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

/**
 * Source id 1 is the submit button (slot 1) and 2 the cancel button (slot 2); the handler is read
 * when the click happens.
 */
public class AllLoginDialogBindingImpl extends AllLoginDialogBinding implements com.tordera.brandapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id, and their slot numbers continue after
        // the two buttons in slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userIdInputLayout, 3);
        sViewsWithIds.put(R.id.userIdEdit, 4);
        sViewsWithIds.put(R.id.passwordInputLayout, 5);
        sViewsWithIds.put(R.id.passwordEdit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public AllLoginDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 are the buttons, and 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AllLoginDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, 6, 5, 4, 3, not in slot order; the
        // two edit texts share a type, so swapping them would still compile and cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.tordera.brandapp.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the pass it schedules attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value, so only 0x2, the
                // full-rebind flag, is left set.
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
        // Only this id is known; any other id leaves state untouched and returns false.
        if (13 == variableId) {
            setLoginHandler((com.tordera.brandapp.controllers.common.LoginDialog.LoginHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginHandler(@Nullable com.tordera.brandapp.controllers.common.LoginDialog.LoginHandler LoginHandler) {
        this.mLoginHandler = LoginHandler;
        synchronized(this) {
            // No view depends on 0x1: the callbacks read mLoginHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id that setVariable accepts.
        notifyPropertyChanged(13);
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
            // Reading and clearing under the lock means a flag set while the pass runs stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. After setLoginHandler alone the flags are
        // 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // loginHandler
        com.tordera.brandapp.controllers.common.LoginDialog.LoginHandler loginHandler = mLoginHandler;
        // loginHandler != null
        boolean loginHandlerJavaLangObjectNull = false;

        // The handler was copied into a local once, so the null check and the call use the same
        // reference; a source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onSubmitLogin(callbackArg_0);
                }
                break;
            }
            case 2: {
                loginHandlerJavaLangObjectNull = (loginHandler) != (null);
                if (loginHandlerJavaLangObjectNull) {
                    loginHandler.onCancelLogin(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
