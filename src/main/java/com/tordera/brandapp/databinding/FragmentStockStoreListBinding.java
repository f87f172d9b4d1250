/*
 * Declares the binding type for the fragment_stock_store_list layout. It exposes five views: a
 * view stub, a logout button, a store icon, a RecyclerView for the store list and a title text. It
 * carries two bindable inputs, a logout button tint and a logout click listener. A subclass
 * implements the abstract setters, and the getters return the stored fields, which are null until
 * set. Static inflate and bind methods build an instance or attach one to an existing view, and
 * the shorter overloads use the default binding component.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.R;

public abstract class FragmentStockStoreListBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy stands in for the stub, so the inflated layout and its binding can be reached
   * once the stub inflates.
   */
  @NonNull
  public final ViewStubProxy noDataViewStub;

  @NonNull
  public final TextView stockLogoutButtonImage;

  @NonNull
  public final ImageView stockStoreIconImage;

  @NonNull
  public final RecyclerView stockStoreList;

  @NonNull
  public final TextView stockStoreTitleText;

  /**
   * Written by the subclass setters and returned by the getters below.
   */
  @Bindable
  protected ColorStateList mStockLogoutButtonTint;

  @Bindable
  protected View.OnClickListener mLogoutButtonClickListener;

  /**
   * _localFieldCount goes to the parent as the number of observed fields. The five views are kept
   * in the order given, which callers must match to these parameter names.
   */
  protected FragmentStockStoreListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy noDataViewStub, TextView stockLogoutButtonImage,
      ImageView stockStoreIconImage, RecyclerView stockStoreList, TextView stockStoreTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataViewStub = noDataViewStub;
    this.stockLogoutButtonImage = stockLogoutButtonImage;
    this.stockStoreIconImage = stockStoreIconImage;
    this.stockStoreList = stockStoreList;
    this.stockStoreTitleText = stockStoreTitleText;
  }

  public abstract void setStockLogoutButtonTint(@Nullable ColorStateList StockLogoutButtonTint);

  @Nullable
  public ColorStateList getStockLogoutButtonTint() {
    return mStockLogoutButtonTint;
  }

  public abstract void setLogoutButtonClickListener(
      @Nullable View.OnClickListener LogoutButtonClickListener);

  @Nullable
  public View.OnClickListener getLogoutButtonClickListener() {
    return mLogoutButtonClickListener;
  }

  /**
   * With attachToRoot true the inflated layout joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentStockStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockStoreListBinding>inflateInternal(inflater, R.layout.fragment_stock_store_list, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the returned root view is attached to nothing.
   */
  @NonNull
  public static FragmentStockStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockStoreListBinding>inflateInternal(inflater, R.layout.fragment_stock_store_list, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_stock_store_list and casts the binding found for
   * it to this type.
   */
  public static FragmentStockStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockStoreListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStockStoreListBinding)bind(component, view, R.layout.fragment_stock_store_list);
  }
}
