/*
 * Declares the story web screen binding. It holds the web view found in the layout and a
 * back-button click listener, whose setter the subclass implements to flag the change and rebind.
 * The static inflate and bind overloads all target activity_story_web, and those without a
 * component use DataBindingUtil's default component.
 */
package com.tordera.brandapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;

/**
 * Binding for activity_story_web: the web view and the back button's click listener.
 */
public abstract class ActivityStoryWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Write this through the setter. Assigning the field directly does not schedule a rebind, so the
   * button keeps its old listener.
   */
  @Bindable
  protected View.OnClickListener mBackButtonImageClickListener;

  protected ActivityStoryWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    // _localFieldCount is how many observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setBackButtonImageClickListener(
      @Nullable View.OnClickListener backButtonImageClickListener);

  @Nullable
  public View.OnClickListener getBackButtonImageClickListener() {
    return mBackButtonImageClickListener;
  }

  @NonNull
  public static ActivityStoryWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_story_web under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityStoryWebBinding>inflateInternal(inflater, R.layout.activity_story_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root element are not applied at inflation.
    return ViewDataBinding.<ActivityStoryWebBinding>inflateInternal(inflater, R.layout.activity_story_web, null, false, component);
  }

  public static ActivityStoryWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_story_web layout for this cast to hold.
    return (ActivityStoryWebBinding)bind(component, view, R.layout.activity_story_web);
  }
}
