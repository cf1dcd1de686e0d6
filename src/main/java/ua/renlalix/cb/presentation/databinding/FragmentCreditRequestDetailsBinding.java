/*
 * Base class for the data binding of the fragment_credit_request_details layout. It holds final
 * references to the layout's views and the ThemeManager variable tm. It also provides static
 * factories that inflate or bind that layout by passing its layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The non-deprecated factories supply
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 * FragmentCreditRequestDetailsBindingImpl implements setTm and turns the theme into view colors.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class FragmentCreditRequestDetailsBinding extends ViewDataBinding {
  /**
   * Called by the subclass with views it has already found in the inflated layout; the fields are
   * final, so these references never change afterwards.
   */
  protected FragmentCreditRequestDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRetry, LinearLayout errorLayout,
      LinearLayout layoutContent, LinearLayout linearLayout, CircularProgressBar progressBar,
      NestedScrollView svContent, TextView titleView, TextViewError tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.errorLayout = errorLayout;
    this.layoutContent = layoutContent;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.svContent = svContent;
    this.titleView = titleView;
    this.tvError = tvError;
  }

  /**
   * Written only through setTm; getTm returns the last value set, or null before the first call.
   */
  protected ThemeManager mTm;

  public final MaterialButton btnRetry;

  public final LinearLayout errorLayout;

  public final LinearLayout layoutContent;

  public final LinearLayout linearLayout;

  public final CircularProgressBar progressBar;

  public final NestedScrollView svContent;

  public final TextView titleView;

  public final TextViewError tvError;

  /**
   * Return the theme model of the app
   */
  public ThemeManager getTm() {
    return mTm;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  /**
   * Inflates the view(s) in the binding for the given inflater.
   * This method receives DataBindingComponent instance as type Object and is
   * therefore not recommended to use.
   */
  @Deprecated
  public static FragmentCreditRequestDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the data binding registry maps this layout id to this binding class.
    return (FragmentCreditRequestDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_credit_request_details, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is
   * therefore not recommended to use.
   */
  @Deprecated
  public static FragmentCreditRequestDetailsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes no parent and attachToRoot false, so the caller has to add the returned root view to
    // a parent.
    return (FragmentCreditRequestDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_credit_request_details, null, false, bindingComponent);
  }

  public static FragmentCreditRequestDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreditRequestDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload but with the default component, so a parent can be used for
    // layout params with or without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated fragment_credit_request_details layout; bind
   * inflates nothing.
   */
  public static FragmentCreditRequestDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is
   * therefore not recommended to use.
   */
  @Deprecated
  public static FragmentCreditRequestDetailsBinding bind(View view, Object component) {
    return (FragmentCreditRequestDetailsBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_credit_request_details);
  }
}
