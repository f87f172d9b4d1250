/*
 * Declares the views and the bindable state for the product video item layout, and leaves the
 * setters to a subclass that stores each value and schedules a rebind. The state is a video, a
 * tint for the share button and a click handler type from ProductDetailFragment. Each getter
 * returns whatever the last setter stored, which is null before any call. The static inflate and
 * bind entry points resolve the product_detail_video_item layout through ViewDataBinding. Each
 * overload without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component.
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

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.product.ProductDetailFragment;
import com.tordera.brandapp.data.models.ProductVideo;

public abstract class ProductDetailVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productVideoPhotoImage;

  @NonNull
  public final ImageView productVideoPlayImage;

  @NonNull
  public final ImageView productVideoShadow3;

  @NonNull
  public final ImageView productVideoShareButtonImage;

  @NonNull
  public final TextView productVideoTitleText;

  /**
   * These protected fields are written by the subclass setters and read back when views are
   * rebound and when clicks are dispatched.
   */
  @Bindable
  protected ProductVideo mProductVideo;

  @Bindable
  protected ColorStateList mShareButtonImageTint;

  @Bindable
  protected ProductDetailFragment.ProductVideoHandler mProductVideoHandler;

  /**
   * The subclass passes the five views already cast. Four of them share the ImageView type, so
   * passing them in the wrong order would still compile but would attach the views to the wrong
   * fields.
   */
  protected ProductDetailVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productVideoPhotoImage, ImageView productVideoPlayImage,
      ImageView productVideoShadow3, ImageView productVideoShareButtonImage,
      TextView productVideoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productVideoPhotoImage = productVideoPhotoImage;
    this.productVideoPlayImage = productVideoPlayImage;
    this.productVideoShadow3 = productVideoShadow3;
    this.productVideoShareButtonImage = productVideoShareButtonImage;
    this.productVideoTitleText = productVideoTitleText;
  }

  public abstract void setProductVideo(@Nullable ProductVideo productVideo);

  @Nullable
  public ProductVideo getProductVideo() {
    return mProductVideo;
  }

  public abstract void setShareButtonImageTint(@Nullable ColorStateList shareButtonImageTint);

  @Nullable
  public ColorStateList getShareButtonImageTint() {
    return mShareButtonImageTint;
  }

  public abstract void setProductVideoHandler(
      @Nullable ProductDetailFragment.ProductVideoHandler productVideoHandler);

  @Nullable
  public ProductDetailFragment.ProductVideoHandler getProductVideoHandler() {
    return mProductVideoHandler;
  }

  @NonNull
  public static ProductDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailVideoItemBinding>inflateInternal(inflater, R.layout.product_detail_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach, so the returned root has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ProductDetailVideoItemBinding>inflateInternal(inflater, R.layout.product_detail_video_item, null, false, component);
  }

  @NonNull
  public static ProductDetailVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailVideoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from product_detail_video_item, instead of inflating
    // a new one.
    return (ProductDetailVideoItemBinding)bind(component, view, R.layout.product_detail_video_item);
  }
}
