/*
 * Declares the typed handle for one product row: six view fields plus two bindable values,
 * mProduct and mFixShow, whose setters are abstract and supplied by the implementing class. The
 * getters only return the stored fields. The static inflate and bind overloads all end in the data
 * binding library's inflateInternal or bind with layout item_product_list. The shorter overloads
 * fill in DataBindingUtil's default component.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;
import com.tordera.brandapp.data.models.Product;

public abstract class ItemProductListBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView productPhotoImage;

  @NonNull
  public final TextView subNameText;

  @Bindable
  protected boolean mFixShow;

  @Bindable
  protected Product mProduct;

  protected ItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, View coverView, ImageView lineImage, TextView nameText,
      ImageView productPhotoImage, TextView subNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.coverView = coverView;
    this.lineImage = lineImage;
    this.nameText = nameText;
    this.productPhotoImage = productPhotoImage;
    this.subNameText = subNameText;
  }

  /**
   * This setter is abstract here, and the implementation decides whether storing a value also
   * schedules a rebind.
   */
  public abstract void setFixShow(boolean fixShow);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  public abstract void setProduct(@Nullable Product product);

  public boolean getFixShow() {
    return mFixShow;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, null, false, component);
  }

  /**
   * Wraps an already inflated row view instead of inflating a new one, using the default
   * component.
   */
  public static ItemProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductListBinding)bind(component, view, R.layout.item_product_list);
  }
}
