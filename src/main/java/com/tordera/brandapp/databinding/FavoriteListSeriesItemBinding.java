/*
 * Declares the binding type for a favourite series row: one bindable series group and the text
 * view that shows it, with an abstract setter that a concrete binding implements. The inflate and
 * bind helpers create the binding for R.layout.favorite_list_series_item or attach it to a view
 * already inflated from that layout. The short forms pass the default binding component on to the
 * longer forms.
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
import com.tordera.brandapp.data.models.ProductSeriesGroup;

public abstract class FavoriteListSeriesItemBinding extends ViewDataBinding {
  /**
   * The series group to show; getSeries returns the last value given to setSeries, or null before
   * one was set.
   */
  @Bindable
  protected ProductSeriesGroup mSeries;

  /**
   * The one view this binding exposes.
   */
  public final TextView favoriteSeriesNameText;

  protected FavoriteListSeriesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView favoriteSeriesNameText) {
    // _localFieldCount tells the base class how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteSeriesNameText = favoriteSeriesNameText;
  }

  public abstract void setSeries(@Nullable ProductSeriesGroup series);

  @Nullable
  public ProductSeriesGroup getSeries() {
    return mSeries;
  }

  @NonNull
  public static FavoriteListSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.favorite_list_series_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FavoriteListSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or whether root only supplies layout
    // parameters.
    return ViewDataBinding.<FavoriteListSeriesItemBinding>inflateInternal(inflater, R.layout.favorite_list_series_item, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteListSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.favorite_list_series_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FavoriteListSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<FavoriteListSeriesItemBinding>inflateInternal(inflater, R.layout.favorite_list_series_item, null, false, component);
  }

  public static FavoriteListSeriesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FavoriteListSeriesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from favorite_list_series_item instead of inflating a new one.
    return (FavoriteListSeriesItemBinding)bind(component, view, R.layout.favorite_list_series_item);
  }
}
