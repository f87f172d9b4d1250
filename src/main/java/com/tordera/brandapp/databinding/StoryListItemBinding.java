/*
 * Declares the six views of the story_list_item layout and the two variables a row can bind, a
 * Story and a StoryListFragment.StoryProxy, as fields the concrete subclass fills. The static
 * inflate and bind overloads create the binding for that layout or attach it to an existing view;
 * those without a component argument pass DataBindingUtil's default component. Both setters are
 * abstract, so each subclass decides how a change reaches the views.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;

public abstract class StoryListItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout storyContentLayout;

  @NonNull
  public final android.widget.TextView storyContentText;

  @NonNull
  public final android.widget.TextView storyNameText;

  @NonNull
  public final android.widget.ImageView storyPhotoImage;

  @NonNull
  public final android.widget.FrameLayout storyPhotoLayout;

  @NonNull
  public final android.view.View storyPhotoShadow;

  @Bindable
  protected com.tordera.brandapp.data.models.Story mStory;

  @Bindable
  protected com.tordera.brandapp.controllers.story.StoryListFragment.StoryProxy mStoryProxy;

  protected StoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout storyContentLayout, android.widget.TextView storyContentText,
      android.widget.TextView storyNameText, android.widget.ImageView storyPhotoImage,
      android.widget.FrameLayout storyPhotoLayout, android.view.View storyPhotoShadow
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storyContentLayout = storyContentLayout;
    this.storyContentText = storyContentText;
    this.storyNameText = storyNameText;
    this.storyPhotoImage = storyPhotoImage;
    this.storyPhotoLayout = storyPhotoLayout;
    this.storyPhotoShadow = storyPhotoShadow;
  }

  public abstract void setStory(@Nullable com.tordera.brandapp.data.models.Story Story);
  public abstract void setStoryProxy(@Nullable com.tordera.brandapp.controllers.story.StoryListFragment.StoryProxy StoryProxy);
  @Nullable
  public com.tordera.brandapp.controllers.story.StoryListFragment.StoryProxy getStoryProxy() {
    return mStoryProxy;
  }
  @Nullable
  public com.tordera.brandapp.data.models.Story getStory() {
    return mStory;
  }

  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only takes layout parameters from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StoryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent, so it is detached and carries no parent layout
    // parameters.
    return (StoryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.story_list_item, null, false, component);
  }

  public static StoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a story_list_item layout for this cast to hold.
    return (StoryListItemBinding)bind(component, view, R.layout.story_list_item);
  }
}
