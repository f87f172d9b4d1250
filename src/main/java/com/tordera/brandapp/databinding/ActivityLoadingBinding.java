/*
 * Declares the loading screen binding. It holds the two image views found in the layout and the
 * percent and version strings, whose setters are left to the subclass so it can flag and rebind
 * the matching texts. The static inflate and bind overloads all resolve to the activity_loading
 * layout, and those without a component fall back to DataBindingUtil's default component.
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

import com.tordera.brandapp.R;

/**
 * Binding for activity_loading: the two animation images, plus the percent and version texts.
 */
public abstract class ActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView loadingPictureImage;

  /**
   * The subclass's executeBindings reads these fields. Assigning them directly skips the dirty
   * flag and rebind, so the setters are the way to change them.
   */
  @Bindable
  protected String mPercent;

  @Bindable
  protected String mVersion;

  protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImage, ImageView loadingPictureImage) {
    // _localFieldCount is the number of observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
    this.loadingPictureImage = loadingPictureImage;
  }

  public abstract void setPercent(@Nullable String percent);

  @Nullable
  public String getPercent() {
    return mPercent;
  }

  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params from the XML are not applied until
    // it is added to a container.
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  public static ActivityLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_loading layout for the cast to this type
    // to hold.
    return (ActivityLoadingBinding)bind(component, view, R.layout.activity_loading);
  }
}
