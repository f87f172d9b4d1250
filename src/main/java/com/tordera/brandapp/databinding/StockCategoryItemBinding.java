/*
 * Declares the binding for the stock category row layout: one text view and one bindable
 * category-name string. A subclass implements the setter so that it stores the name and schedules
 * a rebind. The getter returns the last stored name, or null before any call. The static inflate
 * and bind methods resolve stock_category_item through ViewDataBinding, and the overloads without
 * a component argument pass DataBindingUtil's default component.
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

public abstract class StockCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView stockCategoryNameText;

  /**
   * The subclass setter writes this field, and the subclass's executeBindings copies it into the
   * text view.
   */
  @Bindable
  protected String mStockCategoryName;

  /**
   * The local field count given to the superclass is the number of observable fields this binding
   * tracks. The subclass passes 0.
   */
  protected StockCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stockCategoryNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockCategoryNameText = stockCategoryNameText;
  }

  public abstract void setStockCategoryName(@Nullable String stockCategoryName);

  @Nullable
  public String getStockCategoryName() {
    return mStockCategoryName;
  }

  @NonNull
  public static StockCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<StockCategoryItemBinding>inflateInternal(inflater, R.layout.stock_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static StockCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockCategoryItemBinding>inflateInternal(inflater, R.layout.stock_category_item, null, false, component);
  }

  @NonNull
  public static StockCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from stock_category_item.
    return (StockCategoryItemBinding)bind(component, view, R.layout.stock_category_item);
  }
}
