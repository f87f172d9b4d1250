/*
 * Declares the login dialog binding. It holds the user id and password edit texts, each with its
 * enclosing input layout, and a login handler whose setter the subclass implements. Each field and
 * its wrapper are passed and stored separately, so both can be reached directly. The static
 * inflate and bind overloads all target all_login_dialog, using DataBindingUtil's default
 * component where none is given.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.common.LoginDialog;

/**
 * Binding for all_login_dialog: the user id and password fields with their input layouts, and the
 * handler for the submit and cancel buttons.
 */
public abstract class AllLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText userIdEdit;

  @NonNull
  public final TextInputLayout userIdInputLayout;

  /**
   * This may be null. Write it through the setter, since assigning the field directly does not
   * schedule a rebind.
   */
  @Bindable
  protected LoginDialog.LoginHandler mLoginHandler;

  protected AllLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText passwordEdit, TextInputLayout passwordInputLayout,
      TextInputEditText userIdEdit, TextInputLayout userIdInputLayout) {
    // _localFieldCount is how many observable fields the binding watches. The four views must
    // arrive in the order password edit, password layout, user id edit, user id layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEdit = passwordEdit;
    this.passwordInputLayout = passwordInputLayout;
    this.userIdEdit = userIdEdit;
    this.userIdInputLayout = userIdInputLayout;
  }

  public abstract void setLoginHandler(@Nullable LoginDialog.LoginHandler loginHandler);

  @Nullable
  public LoginDialog.LoginHandler getLoginHandler() {
    return mLoginHandler;
  }

  @NonNull
  public static AllLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates all_login_dialog under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<AllLoginDialogBinding>inflateInternal(inflater, R.layout.all_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AllLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root element are not applied at inflation.
    return ViewDataBinding.<AllLoginDialogBinding>inflateInternal(inflater, R.layout.all_login_dialog, null, false, component);
  }

  public static AllLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated all_login_dialog layout for this cast to hold.
    return (AllLoginDialogBinding)bind(component, view, R.layout.all_login_dialog);
  }
}
