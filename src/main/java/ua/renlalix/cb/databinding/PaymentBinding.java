/*
 * Holds the views of the payment screen built from fragment_payment: thirty-nine fields covering
 * buttons, shadow layouts, scroll views, two RecyclerViews, a loader, a stub proxy and two nested
 * bindings. Two view models, DetailsTopViewModel and DetailsBottomViewModel, and a theme manager
 * enter through abstract setters. getBottomViewModel reads back only the bottom model. The static
 * inflate pair creates instances, and the shorter overload supplies the default binding component.
 * Each view field is final and is set once in the constructor from positional arguments.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

public abstract class PaymentBinding extends ViewDataBinding {
  /**
   * This is a ViewStubProxy, not a View: its getRoot and getBinding give null until the stub is
   * inflated, so code must check isInflated before touching its contents.
   */
  public final ViewStubProxy rootContainer;

  public final MaterialButton topActionButton;

  /**
   * A nested binding of type DetailsBottomBinding; its views are reached through its own fields
   * rather than through this class.
   */
  public final DetailsBottomBinding header;

  public final LinearLayout topLayout;

  public final MaterialButton summaryButton;

  public final AppCompatImageView logoImage;

  public final ConstraintLayout summaryLayout;

  public final ShadowLayout summaryShadow;

  public final RecyclerView detailsList;

  public final NestedScrollView detailsScroll;

  public final MaterialButton payButton;

  public final ShadowLayout payShadow;

  public final MaterialButton repeatButton;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageView infoIcon;

  public final ConstraintLayout infoLayout;

  public final ShadowLayout infoShadow;

  public final RecyclerView infoList;

  public final NestedScrollView infoScroll;

  public final AppCompatImageButton infoCloseButton;

  public final MaterialButton infoActionButton;

  public final LinearLayout infoContainer;

  public final CircularProgressBar loader;

  public final ShadowLayout loaderShadow;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public final NestedScrollView bottomScroll;

  public final MaterialButton menuButtonOne;

  public final MaterialButton menuButtonTwo;

  public final MaterialButton menuButtonThree;

  public final View divider;

  public final AppCompatTextView titleText;

  public final ConstraintLayout bottomLayout;

  /**
   * Like header, this is a nested binding rather than a view, here of type DetailsTopBinding2.
   */
  public final DetailsTopBinding2 footer;

  /**
   * The action buttons, the navigation buttons and the history section the payment screen shows.
   */
  public final MaterialButton invoiceButton;

  public final MaterialButton archiveButton;

  public final AppCompatImageButton moreButton;

  public final AppCompatImageButton backButton;

  public final LinearLayout historyLayout;

  /**
   * Both view models and the theme manager are null until assigned; of the three, only
   * mBottomViewModel has a getter in this class.
   */
  protected DetailsTopViewModel mTopViewModel;

  protected DetailsBottomViewModel mBottomViewModel;

  protected ThemeManager mToolbarManager;

  /**
   * Forty-two positional arguments: the three superclass values, then the thirty-nine views in
   * field order. Many share the MaterialButton, ShadowLayout, NestedScrollView or
   * AppCompatImageButton type, so a misplaced argument compiles and binds the wrong view.
   */
  protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy rootContainer, MaterialButton topActionButton, DetailsBottomBinding header,
      LinearLayout topLayout, MaterialButton summaryButton,
      AppCompatImageView logoImage, ConstraintLayout summaryLayout, ShadowLayout summaryShadow,
      RecyclerView detailsList, NestedScrollView detailsScroll, MaterialButton payButton,
      ShadowLayout payShadow, MaterialButton repeatButton, AppCompatImageButton closeButton,
      AppCompatImageView infoIcon, ConstraintLayout infoLayout, ShadowLayout infoShadow,
      RecyclerView infoList, NestedScrollView infoScroll, AppCompatImageButton infoCloseButton,
      MaterialButton infoActionButton, LinearLayout infoContainer, CircularProgressBar loader,
      ShadowLayout loaderShadow, MaterialButton cancelButton, MaterialButton confirmButton,
      NestedScrollView bottomScroll, MaterialButton menuButtonOne, MaterialButton menuButtonTwo,
      MaterialButton menuButtonThree, View divider, AppCompatTextView titleText,
      ConstraintLayout bottomLayout, DetailsTopBinding2 footer,
      MaterialButton invoiceButton, MaterialButton archiveButton, AppCompatImageButton moreButton,
      AppCompatImageButton backButton, LinearLayout historyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.topActionButton = topActionButton;
    this.header = header;
    this.topLayout = topLayout;
    this.summaryButton = summaryButton;
    this.logoImage = logoImage;
    this.summaryLayout = summaryLayout;
    this.summaryShadow = summaryShadow;
    this.detailsList = detailsList;
    this.detailsScroll = detailsScroll;
    this.payButton = payButton;
    this.payShadow = payShadow;
    this.repeatButton = repeatButton;
    this.closeButton = closeButton;
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
    this.infoShadow = infoShadow;
    this.infoList = infoList;
    this.infoScroll = infoScroll;
    this.infoCloseButton = infoCloseButton;
    this.infoActionButton = infoActionButton;
    this.infoContainer = infoContainer;
    this.loader = loader;
    this.loaderShadow = loaderShadow;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.bottomScroll = bottomScroll;
    this.menuButtonOne = menuButtonOne;
    this.menuButtonTwo = menuButtonTwo;
    this.menuButtonThree = menuButtonThree;
    this.divider = divider;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.footer = footer;
    this.invoiceButton = invoiceButton;
    this.archiveButton = archiveButton;
    this.moreButton = moreButton;
    this.backButton = backButton;
    this.historyLayout = historyLayout;
  }

  public abstract void setTopViewModel(DetailsTopViewModel topViewModel);

  public abstract void setBottomViewModel(DetailsBottomViewModel bottomViewModel);

  /**
   * Returns the protected field as it stands, so it yields null before any assignment.
   */
  public DetailsBottomViewModel getBottomViewModel() {
    return mBottomViewModel;
  }

  public abstract void setTm(ThemeManager tm);

  public static PaymentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // This file does not import R, so the layout id is written with its full package name; the
    // cast throws ClassCastException if that layout is not generated for this class.
    return (PaymentBinding) ViewDataBinding.inflateInternal(inflater, ua.renlalix.cb.R.layout.fragment_payment, root, attachToRoot, component);
  }
}
