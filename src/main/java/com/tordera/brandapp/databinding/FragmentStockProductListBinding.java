/*
 * Declares the binding type for the fragment_stock_product_list layout. It holds four views from
 * that layout: a view stub, a logout button, a pull-to-refresh expandable list and a search view.
 * It also holds two bindable inputs, a logout button tint and a logout click listener. The setters
 * are abstract and left to a subclass, while the getters return the stored fields, which are null
 * until set. Static inflate and bind methods create an instance or attach one to an existing view,
 * and the shorter overloads fill in the default binding component.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.tordera.brandapp.R;

public abstract class FragmentStockProductListBinding extends ViewDataBinding {
  /**
   * The stub is wrapped in a ViewStubProxy because its layout is inflated later, if at all; until
   * then only the stub itself is reachable.
   */
  @NonNull
  public final ViewStubProxy noDataViewStub;

  @NonNull
  public final TextView stockLogoutButtonImage;

  @NonNull
  public final PullToRefreshExpandableListView stockProductList;

  @NonNull
  public final SearchView stockProductSearchView;

  /**
   * Written by the subclass setters and read back by the getters below.
   */
  @Bindable
  protected ColorStateList mStockLogoutButtonTint;

  @Bindable
  protected View.OnClickListener mLogoutButtonClickListener;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are stored
   * exactly as passed, so callers must supply them in this parameter order.
   */
  protected FragmentStockProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy noDataViewStub, TextView stockLogoutButtonImage,
      PullToRefreshExpandableListView stockProductList, SearchView stockProductSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataViewStub = noDataViewStub;
    this.stockLogoutButtonImage = stockLogoutButtonImage;
    this.stockProductList = stockProductList;
    this.stockProductSearchView = stockProductSearchView;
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
   * When attachToRoot is true the layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockProductListBinding>inflateInternal(inflater, R.layout.fragment_stock_product_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned binding's root view is attached to nothing.
   */
  @NonNull
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockProductListBinding>inflateInternal(inflater, R.layout.fragment_stock_product_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_stock_product_list. The binding found for it is cast
   * to this type.
   */
  public static FragmentStockProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockProductListBinding)bind(component, view, R.layout.fragment_stock_product_list);
  }
}
