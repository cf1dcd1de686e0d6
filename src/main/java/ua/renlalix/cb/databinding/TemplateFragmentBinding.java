/*
 * Binds the fragment_template layout, which includes shadowed sections, back and action image
 * buttons, primary and secondary buttons, a switch, a nested DetailsBottomBinding, a nested
 * DetailsTopBinding2 and a stub. Four inputs arrive through abstract setters: a ThemeManager, a
 * TemplatesActionViewModel, a DetailsTopViewModel and a DetailsBottomViewModel.
 * setActionsViewModel forwards to setTemplateViewModel, and structStub holds the same proxy as
 * includedContent, so each pair gives two names for one thing. Instances come from the inflate
 * pair, which passes R.layout.fragment_template to ViewDataBinding.inflateInternal.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;

public abstract class TemplateFragmentBinding extends ViewDataBinding {
  /**
   * isInflated reports whether the stub has been replaced. Until then getViewStub gives the stub,
   * and afterwards getRoot gives the inflated view.
   */
  @Nullable
  public final ViewStubProxy includedContent;

  /**
   * The type names run opposite to the field names: headerBinding is a DetailsBottomBinding and
   * footerBinding is a DetailsTopBinding2.
   */
  @NonNull
  public final DetailsBottomBinding headerBinding;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ShadowLayout secondShadow;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ShadowLayout thirdShadow;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final DetailsTopBinding2 footerBinding;

  @NonNull
  public final TextView footerText;

  /**
   * The name the template screen uses for the stub of the struct block.
   */
  @NonNull
  public final ViewStubProxy structStub;

  protected ThemeManager tm;

  /**
   * setTemplateViewModel and setActionsViewModel both reach the same abstract setter, and the
   * subclass implementation decides what is stored here.
   */
  protected TemplatesActionViewModel templateViewModel;

  protected DetailsTopViewModel topViewModel;

  /**
   * Read back by getBottomViewModel, and null until assigned.
   */
  protected DetailsBottomViewModel bottomViewModel;

  /**
   * Nineteen arguments follow the base ones. includedContent is stored twice, so structStub and
   * includedContent always refer to the same proxy.
   */
  protected TemplateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy includedContent, DetailsBottomBinding headerBinding, ConstraintLayout root,
      ShadowLayout shadowLayout, LinearLayout container, TextView titleText,
      AppCompatImageButton backButton, ShadowLayout secondShadow, ConstraintLayout secondContainer,
      AppCompatImageButton actionButton, ConstraintLayout actionContainer,
      ShadowLayout thirdShadow, MaterialButton primaryButton, MaterialButton secondaryButton,
      SwitchCompat switchView, AppCompatTextView subtitleText, ConstraintLayout footer,
      DetailsTopBinding2 footerBinding, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedContent = includedContent;
    this.headerBinding = headerBinding;
    this.root = root;
    this.shadowLayout = shadowLayout;
    this.container = container;
    this.titleText = titleText;
    this.backButton = backButton;
    this.secondShadow = secondShadow;
    this.secondContainer = secondContainer;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.thirdShadow = thirdShadow;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.switchView = switchView;
    this.subtitleText = subtitleText;
    this.footer = footer;
    this.footerBinding = footerBinding;
    this.footerText = footerText;
    // Assigned last, from the same argument as includedContent, so it carries the very same
    // reference.
    this.structStub = includedContent;
  }

  public abstract void setTemplateViewModel(@Nullable TemplatesActionViewModel templateViewModel);

  /**
   * The name the template screen uses for setTemplateViewModel.
   */
  public void setActionsViewModel(@Nullable TemplatesActionViewModel actionsViewModel) {
    // Pure delegation, so whatever setTemplateViewModel does with its argument applies unchanged
    // here.
    setTemplateViewModel(actionsViewModel);
  }

  public abstract void setTopViewModel(@Nullable DetailsTopViewModel topViewModel);

  public abstract void setBottomViewModel(@Nullable DetailsBottomViewModel bottomViewModel);

  /**
   * Returns the protected field directly, with no lookup, so the result is null until the field is
   * assigned.
   */
  @Nullable
  public DetailsBottomViewModel getBottomViewModel() {
    return bottomViewModel;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added under root. With false, a non-null root
    // only shapes layout parameters.
    return ViewDataBinding.<TemplateFragmentBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
  }
}
