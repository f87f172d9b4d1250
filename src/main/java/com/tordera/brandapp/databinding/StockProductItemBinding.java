/*
 * Declares the binding for the stock product row layout: a model text view, a name text view and
 * one bindable StockProduct. A subclass implements setStockProduct so that it stores the product
 * and schedules a rebind. The getter returns the last stored product, or null before any call. The
 * static inflate and bind methods resolve stock_product_item through ViewDataBinding. The
 * overloads without a component argument forward with DataBindingUtil's default component.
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
import com.tordera.brandapp.data.models.StockProduct;

public abstract class StockProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView stockProductModelText;

  @NonNull
  public final TextView stockProductNameText;

  /**
   * The subclass setter writes this field, and it is read when the two text views are rebound.
   */
  @Bindable
  protected StockProduct mStockProduct;

  /**
   * Both views are TextViews, so the caller must pass the model view before the name view;
   * swapping them would still compile.
   */
  protected StockProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stockProductModelText, TextView stockProductNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockProductModelText = stockProductModelText;
    this.stockProductNameText = stockProductNameText;
  }

  public abstract void setStockProduct(@Nullable StockProduct stockProduct);

  @Nullable
  public StockProduct getStockProduct() {
    return mStockProduct;
  }

  @NonNull
  public static StockProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<StockProductItemBinding>inflateInternal(inflater, R.layout.stock_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static StockProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach the result.
    return ViewDataBinding.<StockProductItemBinding>inflateInternal(inflater, R.layout.stock_product_item, null, false, component);
  }

  @NonNull
  public static StockProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from stock_product_item.
    return (StockProductItemBinding)bind(component, view, R.layout.stock_product_item);
  }
}
