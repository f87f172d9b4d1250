/*
 * Holds the product detail screen's twelve views and five bindable variables: the product, its
 * series name, a button tint, a display flag for the first shadow, and the product handler. The
 * setters are abstract, so the concrete binding decides how each variable reaches the views, and
 * each getter only returns its protected field. The static factories inflate
 * fragment_product_detail or bind a view already inflated from it, passing that layout id to
 * ViewDataBinding.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.product.ProductDetailFragment;
import com.tordera.brandapp.data.models.Product;

/**
 * Binding for fragment_product_detail: the product's texts and photo, the favorite and share
 * buttons, and the layout the video rows are added to.
 */
public abstract class FragmentProductDetailBinding extends ViewDataBinding {
  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView productDescText;

  @NonNull
  public final ImageView productFavoriteButtonImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final ImageView productPhotoImage;

  /**
   * The two shadow images are separate fields, and only productShadow1 has a display variable in
   * this class.
   */
  @NonNull
  public final ImageView productShadow1;

  @NonNull
  public final ImageView productShadow2;

  @NonNull
  public final ImageView productShareButtonImage;

  @NonNull
  public final TextView productSubNameText;

  /**
   * The product's video rows are inflated into this layout.
   */
  @NonNull
  public final LinearLayout productVideoLayout;

  @NonNull
  public final TextView seriesNameText;

  /**
   * Null until setButtonImageTint assigns it.
   */
  @Bindable
  protected ColorStateList mButtonImageTint;

  /**
   * Null until setProduct assigns it.
   */
  @Bindable
  protected Product mProduct;

  /**
   * A primitive boolean, so it starts false rather than null.
   */
  @Bindable
  protected boolean mProductShadow1Display;

  @Bindable
  protected String mSeriesName;

  /**
   * Null until setProductHandler assigns it.
   */
  @Bindable
  protected ProductDetailFragment.ProductHandler mProductHandler;

  /**
   * The views are taken in name order, the same order as the field declarations; several share a
   * type, so swapping two of them would still compile.
   */
  protected FragmentProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, View line2, TextView productDescText,
      ImageView productFavoriteButtonImage, TextView productNameText, ImageView productPhotoImage,
      ImageView productShadow1, ImageView productShadow2, ImageView productShareButtonImage,
      TextView productSubNameText, LinearLayout productVideoLayout, TextView seriesNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.productDescText = productDescText;
    this.productFavoriteButtonImage = productFavoriteButtonImage;
    this.productNameText = productNameText;
    this.productPhotoImage = productPhotoImage;
    this.productShadow1 = productShadow1;
    this.productShadow2 = productShadow2;
    this.productShareButtonImage = productShareButtonImage;
    this.productSubNameText = productSubNameText;
    this.productVideoLayout = productVideoLayout;
    this.seriesNameText = seriesNameText;
  }

  /**
   * Null is accepted.
   */
  public abstract void setButtonImageTint(@Nullable ColorStateList buttonImageTint);

  @Nullable
  public ColorStateList getButtonImageTint() {
    return mButtonImageTint;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Takes a primitive, so the display flag cannot be null.
   */
  public abstract void setProductShadow1Display(boolean productShadow1Display);

  public boolean getProductShadow1Display() {
    return mProductShadow1Display;
  }

  public abstract void setSeriesName(@Nullable String seriesName);

  @Nullable
  public String getSeriesName() {
    return mSeriesName;
  }

  /**
   * Null is accepted for the handler.
   */
  public abstract void setProductHandler(
      @Nullable ProductDetailFragment.ProductHandler productHandler);

  @Nullable
  public ProductDetailFragment.ProductHandler getProductHandler() {
    return mProductHandler;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated detail view is added to root.
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent and left unattached.
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, null, false, component);
  }

  public static FragmentProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from fragment_product_detail, whose layout id is
    // used for the lookup.
    return (FragmentProductDetailBinding)bind(component, view, R.layout.fragment_product_detail);
  }
}
