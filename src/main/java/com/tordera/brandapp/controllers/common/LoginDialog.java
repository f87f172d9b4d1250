/*
 * Builds and runs a login dialog that asks for an id and a password. The id field is filled in
 * from the saved "DistCode" setting, and each field shows an inline error whenever it becomes
 * empty. Submit comes either from the bound login handler or from the keyboard send action. A
 * valid pair goes to Verify with the caller's listener, which is first told startVerify; cancel
 * only dismisses the dialog.
 */
package com.tordera.brandapp.controllers.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.stock.Verify;
import com.tordera.brandapp.databinding.AllLoginDialogBinding;
import com.tordera.common.helpers.PreferenceUtility;

public class LoginDialog {
    private final Dialog loginDialog;
    private final AllLoginDialogBinding binding;
    private final Context context;
    private final LoginStateListener listener;

    /**
     * The dialog is fully wired in the constructor, so show can be called right after.
     */
    public LoginDialog(Context context, LoginStateListener listener) {
        this.context = context;
        this.listener = listener;
        this.loginDialog = new Dialog(context);
        this.binding = AllLoginDialogBinding.inflate(LayoutInflater.from(context));
        setLoginDialog();
    }

    private void setLoginDialog() {
        loginDialog.setTitle(R.string.login_title);
        // The watcher is attached before setText, so filling in the saved id already runs
        // checkUserIdEdit. An empty saved id shows the empty-id error at once.
        binding.userIdEdit.addTextChangedListener(buildUserIdTextWatcher());
        // When the setting is absent, the empty default is used and the field starts blank.
        String userId = PreferenceUtility.getSettingString(context, "DistCode", "");
        binding.userIdEdit.setText(userId);
        binding.passwordEdit.addTextChangedListener(buildPasswordTextWatcher());
        binding.passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits. Returning false for any other action leaves it to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    performLogin();
                    return true;
                }
                return false;
            }
        });

        // When an id is already filled in, focus goes straight to the password field.
        if (!TextUtils.isEmpty(userId.trim()))
            binding.passwordEdit.requestFocus();

        // Hands the submit and cancel handler to the layout binding. The content view is set last,
        // after all wiring is done.
        binding.setLoginHandler(buildLoginHandler());
        loginDialog.setContentView(binding.getRoot());
    }

    private void performLogin() {
        String userId = binding.userIdEdit.getText().toString();
        String password = binding.passwordEdit.getText().toString();
        // Input made only of whitespace counts as empty, yet the untrimmed strings are what get
        // passed to Verify. When either field is empty, both checks run. The password check runs
        // second, so its requestFocus wins: with both fields blank, focus ends in the password
        // field.
        if (TextUtils.isEmpty(userId.trim()) || TextUtils.isEmpty(password.trim())) {
            checkUserIdEdit();
            checkPasswordEdit();
        } else {
            // The listener receives startVerify before Verify.verifyDistCode is called.
            listener.startVerify();
            Verify.verifyDistCode(context, userId, password, listener);
        }
    }

    public Dialog show() {
        loginDialog.show();
        return loginDialog;
    }

    private TextWatcher buildUserIdTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkUserIdEdit();
            }
        };
    }

    /**
     * Trims before testing, so an id made only of spaces shows the empty-id error. A non-empty id
     * turns the error off on the input layout.
     */
    private void checkUserIdEdit() {
        String userId = binding.userIdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            binding.userIdInputLayout.setErrorEnabled(true);
            binding.userIdInputLayout.setError(context.getString(R.string.userId_is_empty));
            binding.userIdEdit.requestFocus();
        } else {
            binding.userIdInputLayout.setErrorEnabled(false);
        }
    }

    private TextWatcher buildPasswordTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPasswordEdit();
            }
        };
    }

    /**
     * Applies the same rule as the id check to the password field and its input layout.
     */
    private void checkPasswordEdit() {
        String password = binding.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            binding.passwordInputLayout.setErrorEnabled(true);
            binding.passwordInputLayout.setError(context.getString(R.string.password_is_empty));
            binding.passwordEdit.requestFocus();
        } else {
            binding.passwordInputLayout.setErrorEnabled(false);
        }
    }

    private LoginHandler buildLoginHandler() {
        return new LoginHandler() {
            @Override
            public void onSubmitLogin(View v) {
                performLogin();
            }

            @Override
            public void onCancelLogin(View v) {
                // Cancel dismisses the dialog without notifying the listener.
                loginDialog.dismiss();
            }
        };
    }

    /**
     * Submit and cancel callbacks handed to the layout binding; both implementations ignore the
     * clicked view.
     */
    public interface LoginHandler {
        void onSubmitLogin(View v);

        void onCancelLogin(View v);
    }

    /**
     * Adds startVerify to the Verify callbacks, so one object receives the start signal and the
     * verification callbacks.
     */
    public interface LoginStateListener extends Verify.VerifyListener {
        void startVerify();
    }
}
