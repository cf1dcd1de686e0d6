/*
 * Holds the views of a status dialog: primary, secondary and tertiary MaterialButtons, title,
 * subtitle and description texts, an icon image, a Lottie animation view, several layouts and a
 * ScrollView. It takes no model, only a theme manager through the abstract setTm. It has no static
 * inflate, so instances come from a concrete subclass via the protected constructor.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;

public abstract class StatusDialogBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final TextView titleText;

  public final AppCompatImageView iconImage;

  /**
   * A Lottie animation view, a separate view from iconImage; each is a distinct object in this
   * binding.
   */
  public final LottieAnimationView animationView;

  public final RelativeLayout contentLayout;

  public final ConstraintLayout mainLayout;

  public final ScrollView scrollView;

  public final TextView subtitleText;

  public final TextView descriptionText;

  protected ThemeManager mToolbarManager;

  /**
   * Three MaterialButtons, three TextViews and two RelativeLayouts are passed positionally, with
   * the TextViews split apart in the list. Misordering a same-typed pair compiles and swaps the
   * views.
   */
  protected StatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton tertiaryButton, TextView titleText, AppCompatImageView iconImage,
      LottieAnimationView animationView, RelativeLayout contentLayout,
      ConstraintLayout mainLayout, ScrollView scrollView, TextView subtitleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setTm(ThemeManager tm);
}
