/*
 * Declares the typed binding for the product list layout: five view fields set once by the
 * constructor and one bindable PageSlide variable, plus static inflate and bind helpers. The
 * helpers without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind R.layout.fragment_product_list.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tordera.brandapp.R;
import com.tordera.brandapp.models.PageSlide;
import com.tordera.brandapp.views.PageControl;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftSlideImage;

  @NonNull
  public final PageControl pageControl;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ImageView rightSlideImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the current PageSlide; only the abstract setter writes it, so the subclass decides how a
   * change reaches the views.
   */
  @Bindable
  protected PageSlide mPageSlide;

  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftSlideImage, PageControl pageControl, RecyclerView productList,
      ImageView rightSlideImage, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable objects the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSlideImage = leftSlideImage;
    this.pageControl = pageControl;
    this.productList = productList;
    this.rightSlideImage = rightSlideImage;
    this.viewPager = viewPager;
  }

  public abstract void setPageSlide(@Nullable PageSlide pageSlide);

  @Nullable
  public PageSlide getPageSlide() {
    return mPageSlide;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its LayoutInflater meaning: when true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of fragment_product_list, the layout id passed along.
    return (FragmentProductListBinding)bind(bindingComponent, view, R.layout.fragment_product_list);
  }
}
