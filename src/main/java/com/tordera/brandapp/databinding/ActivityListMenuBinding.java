/*
 * Declares the data-binding class for the activity_list_menu layout. It exposes the three title
 * TextViews and holds a ListMenuPresenter variable. setPresenter is abstract, so a subclass
 * supplies the code that stores the presenter and refreshes the bound views. Every static inflate
 * and bind method delegates to ViewDataBinding with R.layout.activity_list_menu, passing the
 * default binding component when the caller gives none.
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

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.ListMenuPresenter;

/**
 * Binding for activity_list_menu: the three collection titles, which forward their clicks to the
 * presenter.
 */
public abstract class ActivityListMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView ladiesTitleText;

  @NonNull
  public final TextView menTitleText;

  @NonNull
  public final TextView newArrivalsTitleText;

  @Bindable
  protected ListMenuPresenter mPresenter;

  /**
   * The views are stored in final fields, so they keep pointing at the views of this inflated
   * layout for the binding's whole life.
   */
  protected ActivityListMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ladiesTitleText, TextView menTitleText, TextView newArrivalsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ladiesTitleText = ladiesTitleText;
    this.menTitleText = menTitleText;
    this.newArrivalsTitleText = newArrivalsTitleText;
  }

  public abstract void setPresenter(@Nullable ListMenuPresenter presenter);

  @Nullable
  public ListMenuPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload. That overload is
    // deprecated for direct use but still does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the new
    // view is also added to root.
    return ViewDataBinding.<ActivityListMenuBinding>inflateInternal(inflater, R.layout.activity_list_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated unattached and without layout params from a root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListMenuBinding>inflateInternal(inflater, R.layout.activity_list_menu, null, false, component);
  }

  public static ActivityListMenuBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must come
    // from activity_list_menu.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind looks up the binding for this layout on the view, and the cast narrows
    // it to this type.
    return (ActivityListMenuBinding)bind(component, view, R.layout.activity_list_menu);
  }
}
