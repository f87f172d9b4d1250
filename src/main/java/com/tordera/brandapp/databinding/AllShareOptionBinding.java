/*
 * Declares the binding type for the share option item layout: three bindable inputs (an option, a
 * tint and a click handler) and the option's text view, with abstract setters that concrete
 * bindings implement. The static inflate and bind methods are the entry points. The short forms
 * pass the default binding component on to the longer forms, which inflate or bind
 * R.layout.all_share_option. Each getter returns the last value given to its setter, or null
 * before one was set.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;
import com.tordera.brandapp.community.ShareOption;
import com.tordera.brandapp.controllers.common.ShareOptionAdapter;

public abstract class AllShareOptionBinding extends ViewDataBinding {
  /**
   * The option whose name and icon the item shows; it is also the value handed to the handler on a
   * click.
   */
  @Bindable
  protected ShareOption mShareOption;

  @Bindable
  protected ColorStateList mShareOptionTint;

  /**
   * Receives clicks on the option; when it is null the concrete binding ignores clicks.
   */
  @Bindable
  protected ShareOptionAdapter.ShareHandler mShareHandler;

  /**
   * The concrete binding passes the root view here, so this one view is both the root and the
   * clickable text.
   */
  public final TextView shareOptionText;

  /**
   * _localFieldCount is the number of observable fields to watch; the concrete binding passes 0.
   */
  protected AllShareOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareOptionText = shareOptionText;
  }

  public abstract void setShareOption(@Nullable ShareOption shareOption);

  @Nullable
  public ShareOption getShareOption() {
    return mShareOption;
  }

  public abstract void setShareOptionTint(@Nullable ColorStateList shareOptionTint);

  @Nullable
  public ColorStateList getShareOptionTint() {
    return mShareOptionTint;
  }

  public abstract void setShareHandler(@Nullable ShareOptionAdapter.ShareHandler shareHandler);

  @Nullable
  public ShareOptionAdapter.ShareHandler getShareHandler() {
    return mShareHandler;
  }

  @NonNull
  public static AllShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.all_share_option, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AllShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AllShareOptionBinding>inflateInternal(inflater, R.layout.all_share_option, root, attachToRoot, component);
  }

  @NonNull
  public static AllShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.all_share_option, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AllShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item gets no layout parameters from a container.
    return ViewDataBinding.<AllShareOptionBinding>inflateInternal(inflater, R.layout.all_share_option, null, false, component);
  }

  public static AllShareOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AllShareOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from all_share_option instead of inflating a new one.
    return (AllShareOptionBinding)bind(component, view, R.layout.all_share_option);
  }
}
