/*
 * Declares the binding type for a favourite product row: three bindable inputs (a button tint, the
 * product, and a handler for row and remove clicks) and the row's views, with abstract setters
 * that concrete bindings implement. The inflate and bind helpers create the binding for
 * R.layout.favorite_list_product_item or attach it to a view already inflated from that layout.
 * The short forms pass the default binding component on to the longer forms. Each getter returns
 * what its setter last stored, or null before that.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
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
import com.tordera.brandapp.controllers.favorite.FavoriteListFragment;
import com.tordera.brandapp.data.models.Product;

public abstract class FavoriteListProductItemBinding extends ViewDataBinding {
  @Bindable
  protected ColorStateList mButtonImageTint;

  @Bindable
  protected Product mProduct;

  @Bindable
  protected FavoriteListFragment.FavoriteHandler mFavoriteHandler;

  /**
   * bottomSpace, coverView and lineImage are open to callers but have no bound values; the
   * concrete binding only finds them by id.
   */
  public final Space bottomSpace;

  public final View coverView;

  /**
   * Clicking this image calls the handler's onRemoveFavorite.
   */
  public final ImageView favoriteRemoveButtonImage;

  public final ImageView lineImage;

  public final TextView nameText;

  public final ImageView productPhotoImage;

  public final TextView subNameText;

  /**
   * View arguments come in the order of the declared fields, not in the order of the layout slots.
   */
  protected FavoriteListProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpace, View coverView, ImageView favoriteRemoveButtonImage,
      ImageView lineImage, TextView nameText, ImageView productPhotoImage, TextView subNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.coverView = coverView;
    this.favoriteRemoveButtonImage = favoriteRemoveButtonImage;
    this.lineImage = lineImage;
    this.nameText = nameText;
    this.productPhotoImage = productPhotoImage;
    this.subNameText = subNameText;
  }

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

  public abstract void setFavoriteHandler(
      @Nullable FavoriteListFragment.FavoriteHandler favoriteHandler);

  @Nullable
  public FavoriteListFragment.FavoriteHandler getFavoriteHandler() {
    return mFavoriteHandler;
  }

  @NonNull
  public static FavoriteListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.favorite_list_product_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FavoriteListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or whether root only supplies layout
    // parameters.
    return ViewDataBinding.<FavoriteListProductItemBinding>inflateInternal(inflater, R.layout.favorite_list_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteListProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.favorite_list_product_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FavoriteListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the row gets no layout parameters from a container.
    return ViewDataBinding.<FavoriteListProductItemBinding>inflateInternal(inflater, R.layout.favorite_list_product_item, null, false, component);
  }

  public static FavoriteListProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FavoriteListProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row that is already inflated instead of creating a new one.
    return (FavoriteListProductItemBinding)bind(component, view, R.layout.favorite_list_product_item);
  }
}
