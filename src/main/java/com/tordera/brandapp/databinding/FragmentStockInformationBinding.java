/*
 * Declares the typed binding for the stock information layout. It has five view fields and four
 * bindable variables: an Information model, a warning message, a login button tint and a login
 * button click listener. Each variable has an abstract setter for the subclass to implement and a
 * getter that returns the stored field. The static helpers inflate or bind
 * R.layout.fragment_stock_information, using DataBindingUtil's default component unless one is
 * given.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;
import com.tordera.brandapp.data.models.Information;

public abstract class FragmentStockInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stockInformationIconImage;

  @NonNull
  public final TextView stockInformationText;

  @NonNull
  public final TextView stockInformationTitle1Text;

  @NonNull
  public final TextView stockInformationTitle2Text;

  /**
   * Typed as a TextView despite its name, so code using it must treat it as a text view.
   */
  @NonNull
  public final TextView stockLoginButtonImage;

  @Bindable
  protected Information mInformation;

  /**
   * Written only through setWarringMessage and may be null.
   */
  @Bindable
  protected String mWarringMessage;

  @Bindable
  protected ColorStateList mStockLoginButtonTint;

  /**
   * The caller supplies the listener directly, so it decides what a login tap does.
   */
  @Bindable
  protected View.OnClickListener mLoginButtonClickListener;

  protected FragmentStockInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView stockInformationIconImage, TextView stockInformationText,
      TextView stockInformationTitle1Text, TextView stockInformationTitle2Text,
      TextView stockLoginButtonImage) {
    // Each view argument is stored in the matching public final field; _localFieldCount goes to
    // the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.stockInformationIconImage = stockInformationIconImage;
    this.stockInformationText = stockInformationText;
    this.stockInformationTitle1Text = stockInformationTitle1Text;
    this.stockInformationTitle2Text = stockInformationTitle2Text;
    this.stockLoginButtonImage = stockLoginButtonImage;
  }

  /**
   * Abstract so the subclass can store the value and update its views; the getter below only
   * returns the stored field.
   */
  public abstract void setInformation(@Nullable Information information);

  @Nullable
  public Information getInformation() {
    return mInformation;
  }

  public abstract void setWarringMessage(@Nullable String warringMessage);

  @Nullable
  public String getWarringMessage() {
    return mWarringMessage;
  }

  public abstract void setStockLoginButtonTint(@Nullable ColorStateList stockLoginButtonTint);

  @Nullable
  public ColorStateList getStockLoginButtonTint() {
    return mStockLoginButtonTint;
  }

  public abstract void setLoginButtonClickListener(@Nullable View.OnClickListener loginButtonClickListener);

  @Nullable
  public View.OnClickListener getLoginButtonClickListener() {
    return mLoginButtonClickListener;
  }

  @NonNull
  public static FragmentStockInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentStockInformationBinding>inflateInternal(inflater, R.layout.fragment_stock_information, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStockInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentStockInformationBinding>inflateInternal(inflater, R.layout.fragment_stock_information, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentStockInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockInformationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of fragment_stock_information, the layout id passed
    // along.
    return (FragmentStockInformationBinding)bind(bindingComponent, view, R.layout.fragment_stock_information);
  }
}
