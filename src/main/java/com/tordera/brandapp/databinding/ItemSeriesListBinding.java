/*
 * Declares the typed handle for one product series row: an image and two text views, plus bindable
 * mSeries and mDisplay values whose setters are abstract and supplied by the implementing class.
 * The getters return the stored fields only. The static inflate and bind overloads all end in the
 * data binding library's inflateInternal or bind with layout item_series_list. They fill in
 * DataBindingUtil's default component where none is passed.
 */
package com.tordera.brandapp.databinding;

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

import com.tordera.brandapp.R;
import com.tordera.brandapp.data.models.ProductSeriesGroup;

public abstract class ItemSeriesListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView seriesPhotoImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * As a primitive, mDisplay starts as false until setDisplay stores another value.
   */
  @Bindable
  protected boolean mDisplay;

  @Bindable
  protected ProductSeriesGroup mSeries;

  protected ItemSeriesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView seriesPhotoImage, TextView subTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesPhotoImage = seriesPhotoImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  /**
   * This setter is abstract here, and the implementing class decides whether storing a value also
   * schedules a rebind.
   */
  public abstract void setDisplay(boolean display);

  @Nullable
  public ProductSeriesGroup getSeries() {
    return mSeries;
  }

  public abstract void setSeries(@Nullable ProductSeriesGroup series);

  public boolean getDisplay() {
    return mDisplay;
  }

  @NonNull
  public static ItemSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSeriesListBinding>inflateInternal(inflater, R.layout.item_series_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached. Layout parameters from a parent
    // are therefore not applied, and the caller must add the root view itself.
    return ViewDataBinding.<ItemSeriesListBinding>inflateInternal(inflater, R.layout.item_series_list, null, false, component);
  }

  public static ItemSeriesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSeriesListBinding)bind(component, view, R.layout.item_series_list);
  }
}
