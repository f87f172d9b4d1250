/*
 * Holds the share dialog's title, option list and cancel text views, together with the cancel
 * click listener variable. The static factories inflate all_share_dialog or bind a view already
 * inflated from it. The setter is abstract, so the concrete binding decides how the listener
 * reaches the view; the getter only returns the protected field.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.R;

/**
 * Binding for all_share_dialog: the title, the grid of share options and the cancel text with its
 * click listener.
 */
public abstract class AllShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButtonText;

  @NonNull
  public final RecyclerView shareOptionList;

  @NonNull
  public final TextView shareTitleText;

  @Bindable
  protected View.OnClickListener mCancelButtonClickListener;

  /**
   * The three views arrive already cast from the layout's mapped slots and stay fixed for the life
   * of the binding.
   */
  protected AllShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButtonText, RecyclerView shareOptionList, TextView shareTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButtonText = cancelButtonText;
    this.shareOptionList = shareOptionList;
    this.shareTitleText = shareTitleText;
  }

  /**
   * Null is accepted.
   */
  public abstract void setCancelButtonClickListener(
      @Nullable View.OnClickListener cancelButtonClickListener);

  @Nullable
  public View.OnClickListener getCancelButtonClickListener() {
    return mCancelButtonClickListener;
  }

  @NonNull
  public static AllShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies the layout params, and the
    // dialog view is not added to it.
    return ViewDataBinding.<AllShareDialogBinding>inflateInternal(inflater, R.layout.all_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AllShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is built detached.
    return ViewDataBinding.<AllShareDialogBinding>inflateInternal(inflater, R.layout.all_share_dialog, null, false, component);
  }

  public static AllShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is tied to all_share_dialog; a view from another layout
    // does not give this binding type.
    return (AllShareDialogBinding)bind(component, view, R.layout.all_share_dialog);
  }
}
