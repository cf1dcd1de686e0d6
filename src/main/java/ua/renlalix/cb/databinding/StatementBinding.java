/*
 * Exposes the statement screen built from R.layout.fragment_statement: nested header and footer
 * bindings, a content FrameLayout, an AppButton with its shadow, two image buttons, a details
 * layout with its shadow and a title. The constructor stores twelve views, then reuses the two
 * image buttons under a second pair of names, so four fields refer to two views. A
 * DetailsTopViewModel and a theme manager arrive through abstract setters. The static inflate pair
 * builds instances with either a given or the default binding component.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.buttons.AppButton;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

public abstract class StatementBinding extends ViewDataBinding {
  /**
   * A nested binding of type DetailsBottomBinding rather than a view; footer below is likewise a
   * DetailsTopBinding2.
   */
  public final DetailsBottomBinding header;

  public final FrameLayout contentFrame;

  public final AppButton actionButton;

  public final ShadowLayout actionShadow;

  public final AppCompatImageButton firstIconButton;

  public final AppCompatImageButton secondIconButton;

  public final ConstraintLayout topLayout;

  public final RelativeLayout detailsLayout;

  public final ShadowLayout detailsShadow;

  public final AppCompatTextView titleText;

  public final ConstraintLayout bottomLayout;

  public final DetailsTopBinding2 footer;

  /**
   * The names the statement screen uses: the first toolbar icon button (the receipt download, or
   * its retry) and the second one, home (its back action).
   */
  public final AppCompatImageButton backButton;

  public final AppCompatImageButton shareButton;

  /**
   * Null until assigned, and never read in this class.
   */
  protected DetailsTopViewModel mViewModel;

  protected ThemeManager mToolbarManager;

  /**
   * firstIconButton and secondIconButton share a type and sit next to each other, so swapping them
   * compiles and also swaps what backButton and shareButton point at.
   */
  protected StatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailsBottomBinding header, FrameLayout contentFrame, AppButton actionButton,
      ShadowLayout actionShadow, AppCompatImageButton firstIconButton,
      AppCompatImageButton secondIconButton, ConstraintLayout topLayout,
      RelativeLayout detailsLayout, ShadowLayout detailsShadow, AppCompatTextView titleText,
      ConstraintLayout bottomLayout, DetailsTopBinding2 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.contentFrame = contentFrame;
    this.actionButton = actionButton;
    this.actionShadow = actionShadow;
    this.firstIconButton = firstIconButton;
    this.secondIconButton = secondIconButton;
    this.topLayout = topLayout;
    this.detailsLayout = detailsLayout;
    this.detailsShadow = detailsShadow;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.footer = footer;
    // backButton receives the very same reference as firstIconButton, and shareButton that of
    // secondIconButton; listeners or visibility set through one name apply to the other.
    this.backButton = firstIconButton;
    this.shareButton = secondIconButton;
  }

  public abstract void setViewModel(DetailsTopViewModel viewModel);

  public abstract void setTm(ThemeManager tm);

  public static StatementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the layout being generated for this class and throws ClassCastException
    // otherwise.
    return (StatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statement, root, attachToRoot, component);
  }
}
