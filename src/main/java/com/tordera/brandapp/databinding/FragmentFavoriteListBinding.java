/*
 * Gives typed access to the views of fragment_favorite_list: a proxy for the no-data stub and the
 * favorite RecyclerView. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * layout id, the ones without a component passing DataBindingUtil's default one, while bind wraps
 * a view that is already inflated. A subclass fills both fields through the protected constructor.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.tordera.brandapp.R;

/**
 * Binding for fragment_favorite_list. Both view fields are final and set once in the constructor.
 */
public abstract class FragmentFavoriteListBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy noDataViewStub;

  @NonNull
  public final RecyclerView favoriteList;

  /**
   * The two views arrive already found and cast by the subclass; _localFieldCount goes to the base
   * class.
   */
  protected FragmentFavoriteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy noDataViewStub, RecyclerView favoriteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataViewStub = noDataViewStub;
    this.favoriteList = favoriteList;
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class the mapper builds, so the returned object is this
    // type's implementation.
    return ViewDataBinding.<FragmentFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_favorite_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentFavoriteListBinding>inflateInternal(inflater, R.layout.fragment_favorite_list, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_favorite_list, using the default component.
   */
  public static FragmentFavoriteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast relies on the view coming from
    // fragment_favorite_list.
    return (FragmentFavoriteListBinding)bind(component, view, R.layout.fragment_favorite_list);
  }
}
