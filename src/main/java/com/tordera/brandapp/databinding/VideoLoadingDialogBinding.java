/*
 * Gives typed access to the two images in the video loading dialog layout and creates that binding
 * either by inflating video_loading_dialog or by attaching to a view already inflated from it. The
 * overloads that take no component look up DataBindingUtil's default component and delegate to the
 * component-taking overloads, which hand the layout id to the ViewDataBinding runtime. Subclasses
 * supply the located views through the protected constructor.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;

public abstract class VideoLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoLoadingImage;

  @NonNull
  public final ImageView videoLogoImage;

  /**
   * Both image fields are final and set only here, from the views the subclass found in the
   * inflated layout.
   */
  protected VideoLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoLoadingImage, ImageView videoLogoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoLoadingImage = videoLoadingImage;
    this.videoLogoImage = videoLogoImage;
  }

  @NonNull
  public static VideoLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when false, root only supplies layout params and
    // the returned root view is left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoLoadingDialogBinding>inflateInternal(inflater, R.layout.video_loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself, for
    // example through a dialog's setContentView.
    return ViewDataBinding.<VideoLoadingDialogBinding>inflateInternal(inflater, R.layout.video_loading_dialog, null, false, component);
  }

  public static VideoLoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of a video_loading_dialog layout.
    return (VideoLoadingDialogBinding)bind(component, view, R.layout.video_loading_dialog);
  }
}
