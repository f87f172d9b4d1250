/*
 * Gives callers typed access to the video player's web view, plus the usual ways to create or
 * attach the binding. The static inflate and bind overloads all target activity_video_player.
 * Those without a component pass DataBindingUtil's default component on to the overloads that take
 * one.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;

/**
 * Binding for activity_video_player. Its only view is the web view; there are no variables.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    // _localFieldCount is how many observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_video_player under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root element are not applied at inflation.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_video_player layout for this cast to
    // hold.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
