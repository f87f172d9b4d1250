/*
 * Declares a binding for the stock loading dialog layout that only exposes its two image views,
 * with no bindable variables and no setters. The static inflate and bind methods resolve
 * stock_loading_dialog through ViewDataBinding. The overloads without a component argument forward
 * to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;

public abstract class StockLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stockLoadingImage;

  @NonNull
  public final ImageView stockLogoImage;

  /**
   * Both arguments are ImageViews, so the caller must keep the loading-image and logo-image order;
   * swapping them would still compile.
   */
  protected StockLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stockLoadingImage, ImageView stockLogoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockLoadingImage = stockLoadingImage;
    this.stockLogoImage = stockLogoImage;
  }

  @NonNull
  public static StockLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated dialog content is added to root. When it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<StockLoadingDialogBinding>inflateInternal(inflater, R.layout.stock_loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StockLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach the result.
    return ViewDataBinding.<StockLoadingDialogBinding>inflateInternal(inflater, R.layout.stock_loading_dialog, null, false, component);
  }

  @NonNull
  public static StockLoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from stock_loading_dialog.
    return (StockLoadingDialogBinding)bind(component, view, R.layout.stock_loading_dialog);
  }
}
