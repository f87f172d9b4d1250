/*
 * Declares the seven views of the video_list_item layout and three bindable variables: the Video
 * shown, a tint for the share button, and a VideoListFragment.VideoHandler that receives clicks.
 * Concrete subclasses get the views through the protected constructor and implement the setters.
 * The static inflate and bind overloads create the binding for that layout or attach it to an
 * existing view. Those without a component pass DataBindingUtil's default one, and every overload
 * casts the runtime's result to this type.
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

public abstract class VideoListItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView videoDescText;

  @NonNull
  public final android.widget.ImageView videoPhotoImage;

  @NonNull
  public final android.widget.ImageView videoPlayIconImage;

  @NonNull
  public final android.widget.ImageView videoShadowImage;

  @NonNull
  public final android.widget.ImageView videoShareButtonImage;

  @NonNull
  public final android.widget.TextView videoTimeText;

  @NonNull
  public final android.widget.TextView videoTitleText;

  @Bindable
  protected com.tordera.brandapp.data.models.Video mVideo;

  @Bindable
  protected android.content.res.ColorStateList mShareButtonImageTint;

  @Bindable
  protected com.tordera.brandapp.controllers.video.VideoListFragment.VideoHandler mVideoHandler;

  protected VideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView videoDescText, android.widget.ImageView videoPhotoImage,
      android.widget.ImageView videoPlayIconImage, android.widget.ImageView videoShadowImage,
      android.widget.ImageView videoShareButtonImage, android.widget.TextView videoTimeText,
      android.widget.TextView videoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoDescText = videoDescText;
    this.videoPhotoImage = videoPhotoImage;
    this.videoPlayIconImage = videoPlayIconImage;
    this.videoShadowImage = videoShadowImage;
    this.videoShareButtonImage = videoShareButtonImage;
    this.videoTimeText = videoTimeText;
    this.videoTitleText = videoTitleText;
  }

  public abstract void setVideo(@Nullable com.tordera.brandapp.data.models.Video Video);
  @Nullable
  public com.tordera.brandapp.data.models.Video getVideo() {
    return mVideo;
  }

  public abstract void setShareButtonImageTint(@Nullable android.content.res.ColorStateList ShareButtonImageTint);
  @Nullable
  public android.content.res.ColorStateList getShareButtonImageTint() {
    return mShareButtonImageTint;
  }

  public abstract void setVideoHandler(@Nullable com.tordera.brandapp.controllers.video.VideoListFragment.VideoHandler VideoHandler);
  @Nullable
  public com.tordera.brandapp.controllers.video.VideoListFragment.VideoHandler getVideoHandler() {
    return mVideoHandler;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row joins root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is created detached and without parent layout parameters.
    return (VideoListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_list_item, null, false, component);
  }

  public static VideoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a video_list_item layout for this cast to hold.
    return (VideoListItemBinding)bind(component, view, R.layout.video_list_item);
  }
}
