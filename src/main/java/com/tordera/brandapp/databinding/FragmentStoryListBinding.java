/*
 * Declares the binding type for the fragment_story_list layout. It exposes a link button image and
 * a RecyclerView of stories, and carries two bindable inputs, an image tint and a link click
 * listener. The setters are abstract and implemented by a subclass, and the getters return the
 * stored fields, which are null until set. Static inflate and bind methods create an instance or
 * attach one to an existing view, and the shorter overloads use the default binding component.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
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

import com.tordera.brandapp.R;

public abstract class FragmentStoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storyLinkButtonImage;

  @NonNull
  public final RecyclerView storyList;

  /**
   * Set through the subclass setters and read back by the getters.
   */
  @Bindable
  protected ColorStateList mLinkButtonImageTint;

  @Bindable
  protected View.OnClickListener mLinkButtonClickListener;

  /**
   * The two views are stored in the order given, and _localFieldCount goes to the parent as the
   * number of observed fields.
   */
  protected FragmentStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storyLinkButtonImage, RecyclerView storyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storyLinkButtonImage = storyLinkButtonImage;
    this.storyList = storyList;
  }

  public abstract void setLinkButtonImageTint(@Nullable ColorStateList LinkButtonImageTint);

  @Nullable
  public ColorStateList getLinkButtonImageTint() {
    return mLinkButtonImageTint;
  }

  public abstract void setLinkButtonClickListener(
      @Nullable View.OnClickListener LinkButtonClickListener);

  @Nullable
  public View.OnClickListener getLinkButtonClickListener() {
    return mLinkButtonClickListener;
  }

  /**
   * When attachToRoot is true the layout is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryListBinding>inflateInternal(inflater, R.layout.fragment_story_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryListBinding>inflateInternal(inflater, R.layout.fragment_story_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_story_list; the binding found for it is cast to this
   * type.
   */
  public static FragmentStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoryListBinding)bind(component, view, R.layout.fragment_story_list);
  }
}
