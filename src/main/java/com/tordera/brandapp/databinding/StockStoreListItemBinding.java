/*
 * Declares the bound text view and the Store variable for the stock_store_list_item layout, and
 * gives the static entry points that create the binding. Each inflate overload funnels into
 * inflateInternal with that layout id, and each bind overload into ViewDataBinding.bind; the
 * overloads without a component pass DataBindingUtil's default component. The result is cast to
 * this type, and setStore is left to the concrete subclass.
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

import com.tordera.brandapp.R;

public abstract class StockStoreListItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView stockStoreNameText;

  @Bindable
  protected com.tordera.brandapp.data.models.Store mStore;

  protected StockStoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView stockStoreNameText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockStoreNameText = stockStoreNameText;
  }

  public abstract void setStore(@Nullable com.tordera.brandapp.data.models.Store Store);
  @Nullable
  public com.tordera.brandapp.data.models.Store getStore() {
    return mStore;
  }

  @NonNull
  public static StockStoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StockStoreListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_store_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static StockStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the row is created detached and gets no layout
    // parameters from a parent.
    return (StockStoreListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_store_list_item, null, false, component);
  }

  public static StockStoreListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockStoreListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a stock_store_list_item layout for this cast to succeed.
    return (StockStoreListItemBinding)bind(component, view, R.layout.stock_store_list_item);
  }
}
