/*
 * Declares the typed handle for a menu tab item layout: one text view plus bindable mTabItem and
 * mTabItemTint values, whose setters are abstract and supplied by a subclass. The getters return
 * the stored fields only. The static inflate and bind overloads all end in the data binding
 * library's inflateInternal or bind with layout menu_tab_item. They use DataBindingUtil's default
 * component when none is passed.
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
import com.tordera.brandapp.models.TabItem;

public abstract class MenuTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabItemText;

  @Bindable
  protected TabItem mTabItem;

  /**
   * Both bindable fields start null, so the getters return null until a subclass setter stores a
   * value.
   */
  @Bindable
  protected ColorStateList mTabItemTint;

  protected MenuTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabItemText = tabItemText;
  }

  public abstract void setTabItem(@Nullable TabItem tabItem);

  @Nullable
  public TabItem getTabItem() {
    return mTabItem;
  }

  public abstract void setTabItemTint(@Nullable ColorStateList tabItemTint);

  @Nullable
  public ColorStateList getTabItemTint() {
    return mTabItemTint;
  }

  @NonNull
  public static MenuTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuTabItemBinding>inflateInternal(inflater, R.layout.menu_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<MenuTabItemBinding>inflateInternal(inflater, R.layout.menu_tab_item, null, false, component);
  }

  public static MenuTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated rather than inflating a new one. The cast relies on
    // the layout id menu_tab_item.
    return (MenuTabItemBinding)bind(component, view, R.layout.menu_tab_item);
  }
}
