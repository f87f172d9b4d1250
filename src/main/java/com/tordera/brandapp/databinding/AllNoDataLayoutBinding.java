/*
 * Inflates all_no_data_layout or binds a view already inflated from it, and returns the binding.
 * Every factory path ends in a ViewDataBinding call that is given this layout id.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;

/**
 * Binding for all_no_data_layout, the view the lists' noDataViewStub inflates. It has no named
 * views and no variables.
 */
public abstract class AllNoDataLayoutBinding extends ViewDataBinding {
  /**
   * The implementation in this document passes 0 for _localFieldCount, since nothing is observed.
   */
  protected AllNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AllNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding for this layout id; with attachToRoot true, the
    // inflated view is added to root.
    return ViewDataBinding.<AllNoDataLayoutBinding>inflateInternal(inflater, R.layout.all_no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AllNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false build the view detached, so its layout_ attributes are
    // not resolved against a container.
    return ViewDataBinding.<AllNoDataLayoutBinding>inflateInternal(inflater, R.layout.all_no_data_layout, null, false, component);
  }

  public static AllNoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllNoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from all_no_data_layout, because that layout id is what the
    // lookup is given.
    return (AllNoDataLayoutBinding)bind(component, view, R.layout.all_no_data_layout);
  }
}
