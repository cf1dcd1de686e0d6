/*
 * Declares the abstract data-binding base for a layout whose views and included sub-layouts are
 * all handed in once by the constructor and kept as final fields. Three bindable variables, a
 * ThemeManager, a SmartIdViewModel and SmartIdResources, are set through abstract setters that a
 * concrete subclass implements. setSmartIdResources forwards to setResources, and getViewModel
 * reads the stored model back. Static inflate methods build the concrete binding from the dialog
 * layout.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.labels.SmartIdResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.AuthOtvBinding;
import ua.renlalix.cb.presentation.databinding.BaseErrorIconBinding;
import ua.renlalix.cb.presentation.databinding.ButtonBarBinding;
import ua.renlalix.cb.presentation.databinding.ItemBinding;
import ua.renlalix.cb.presentation.databinding.ProgressLayoutBinding;
import ua.renlalix.cb.presentation.databinding.SmartIdGenerateBinding;
import ua.renlalix.cb.presentation.databinding.SmartIdProgressSignBinding;
import ua.renlalix.cb.presentation.views.CustomCompatEditText;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;

public abstract class SmartIdBaseBinding extends ViewDataBinding {

  /**
   * A protected bindable variable that this class never assigns, so it holds null until a subclass
   * setter stores a value; the same holds for viewModel and resources.
   */
  protected ThemeManager tm;

  protected SmartIdViewModel viewModel;

  /**
   * The resources variable has two public setters, setResources and setSmartIdResources, but no
   * getter.
   */
  protected SmartIdResources resources;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Fields whose type ends in Binding hold the bindings of included layouts. Their views are
   * reached through those objects, and each has its own variables.
   */
  @NonNull
  public final BaseErrorIconBinding baseErrorIcon;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * titleView, title and signTitle are three separate TextView fields, each taken from its own
   * parameter.
   */
  @NonNull
  public final TextView titleView;

  /**
   * generate, generateLayout and generateKeyLayout have three different binding types, so the
   * compiler keeps them apart.
   */
  @NonNull
  public final SmartIdGenerateBinding generate;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final CustomCompatEditText codeEditText;

  @NonNull
  public final CustomTextInputLayout codeInputLayout;

  @NonNull
  public final SmartIdProgressSignBinding progressSign;

  @NonNull
  public final ItemBinding item;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartIdContentBinding contentLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AuthOtvBinding authOtv;

  @NonNull
  public final View divider;

  @NonNull
  public final ButtonBarBinding buttonBar;

  @NonNull
  public final TextView footerView;

  /**
   * The state layouts of the dialog (error, success, key generation, SMS and OTP confirmation,
   * progress) are included bindings; the view state handlers show one and hide the others.
   */
  @NonNull
  public final SmartIdErrorLayoutBinding errorLayout;

  @NonNull
  public final SmartIdSuccessLayoutBinding successLayout;

  /**
   * Same-typed fields such as successLayout and successContent, or errorLayout and errorContent,
   * come from separate parameters. They are not aliases of one object unless the subclass passes
   * the same binding to both.
   */
  @NonNull
  public final SmartIdSuccessLayoutBinding successContent;

  @NonNull
  public final SmartIdErrorLayoutBinding errorContent;

  @NonNull
  public final SmartIdGenerateKeyBinding generateKeyLayout;

  @NonNull
  public final SmartIdGenerateTextBinding generateLayout;

  @NonNull
  public final SmartIdConfirmSmsBinding confirmSmsLayout;

  @NonNull
  public final SmartIdOtpBinding otpLayout;

  @NonNull
  public final SmartIdAnimationBinding animationLayout;

  @NonNull
  public final SmartIdButtonsBinding buttons;

  /**
   * buttons and buttonsLayout share SmartIdButtonsBinding and are likewise stored from two
   * parameters.
   */
  @NonNull
  public final SmartIdButtonsBinding buttonsLayout;

  @NonNull
  public final SmartIdContentBinding signLayout;

  @NonNull
  public final SmartIdContentBinding approveLayout;

  @NonNull
  public final SmartIdContentBinding expiredLayout;

  @NonNull
  public final SmartIdContentBinding updateProfileLayout;

  /**
   * There are five ProgressLayoutBinding fields and five SmartIdContentBinding fields
   * (contentLayout plus four more). Each is stored from its own parameter, so argument position
   * alone decides which included layout each name holds.
   */
  @NonNull
  public final ProgressLayoutBinding loadingLayout;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final ProgressLayoutBinding progressContainer;

  @NonNull
  public final ProgressLayoutBinding approveProgressLayout;

  @NonNull
  public final ProgressLayoutBinding progressApproveLayout;

  /**
   * progressView is a plain View, separate from the five progress bindings above.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpace;

  @NonNull
  public final LinearLayout signContainer;

  @NonNull
  public final TextView signTitle;

  /**
   * passwordEdit and codeEditText are both CustomCompatEditText, and six MaterialButton fields sit
   * among the parameters, so argument order alone ties each name to its view.
   */
  @NonNull
  public final CustomCompatEditText passwordEdit;

  @NonNull
  public final MaterialButton biometricButton;

  @NonNull
  public final MaterialButton signButton;

  @NonNull
  public final MaterialButton signWithoutSendButton;

  @NonNull
  public final MaterialButton generateNewKeyButton;

  /**
   * Parameters follow field order and are assigned one to one. Adding a view means adding a field,
   * a parameter at the matching position and an assignment, and updating every subclass call.
   */
  protected SmartIdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, BaseErrorIconBinding baseErrorIcon, View backgroundView,
      AppCompatImageView closeIcon, TextView titleView, SmartIdGenerateBinding generate,
      TextView subtitleView, CustomCompatEditText codeEditText,
      CustomTextInputLayout codeInputLayout, SmartIdProgressSignBinding progressSign,
      ItemBinding item, NestedScrollView scrollView, SmartIdContentBinding contentLayout,
      MaterialButton cancelButton, AuthOtvBinding authOtv, View divider, ButtonBarBinding buttonBar,
      TextView footerView, SmartIdErrorLayoutBinding errorLayout,
      SmartIdSuccessLayoutBinding successLayout, SmartIdSuccessLayoutBinding successContent,
      SmartIdErrorLayoutBinding errorContent, SmartIdGenerateKeyBinding generateKeyLayout,
      SmartIdGenerateTextBinding generateLayout, SmartIdConfirmSmsBinding confirmSmsLayout,
      SmartIdOtpBinding otpLayout, SmartIdAnimationBinding animationLayout,
      SmartIdButtonsBinding buttons, SmartIdButtonsBinding buttonsLayout,
      SmartIdContentBinding signLayout, SmartIdContentBinding approveLayout,
      SmartIdContentBinding expiredLayout, SmartIdContentBinding updateProfileLayout,
      ProgressLayoutBinding loadingLayout, ProgressLayoutBinding progressLayout,
      ProgressLayoutBinding progressContainer, ProgressLayoutBinding approveProgressLayout,
      ProgressLayoutBinding progressApproveLayout, View progressView, TextView title,
      View topSpace, LinearLayout signContainer, TextView signTitle,
      CustomCompatEditText passwordEdit, MaterialButton biometricButton, MaterialButton signButton,
      MaterialButton signWithoutSendButton, MaterialButton generateNewKeyButton) {
    // The superclass stores the binding component, the root and the observed-field count before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.baseErrorIcon = baseErrorIcon;
    this.backgroundView = backgroundView;
    this.closeIcon = closeIcon;
    this.titleView = titleView;
    this.generate = generate;
    this.subtitleView = subtitleView;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.progressSign = progressSign;
    this.item = item;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.cancelButton = cancelButton;
    this.authOtv = authOtv;
    this.divider = divider;
    this.buttonBar = buttonBar;
    this.footerView = footerView;
    this.errorLayout = errorLayout;
    this.successLayout = successLayout;
    this.successContent = successContent;
    this.errorContent = errorContent;
    this.generateKeyLayout = generateKeyLayout;
    this.generateLayout = generateLayout;
    this.confirmSmsLayout = confirmSmsLayout;
    this.otpLayout = otpLayout;
    this.animationLayout = animationLayout;
    this.buttons = buttons;
    this.buttonsLayout = buttonsLayout;
    this.signLayout = signLayout;
    this.approveLayout = approveLayout;
    this.expiredLayout = expiredLayout;
    this.updateProfileLayout = updateProfileLayout;
    this.loadingLayout = loadingLayout;
    this.progressLayout = progressLayout;
    this.progressContainer = progressContainer;
    this.approveProgressLayout = approveProgressLayout;
    this.progressApproveLayout = progressApproveLayout;
    this.progressView = progressView;
    this.title = title;
    this.topSpace = topSpace;
    this.signContainer = signContainer;
    this.signTitle = signTitle;
    this.passwordEdit = passwordEdit;
    this.biometricButton = biometricButton;
    this.signButton = signButton;
    this.signWithoutSendButton = signWithoutSendButton;
    this.generateNewKeyButton = generateNewKeyButton;
  }

  public abstract void setResources(@Nullable SmartIdResources resources);

  /**
   * The name the sign dialog uses for setResources.
   */
  public void setSmartIdResources(@Nullable SmartIdResources resources) {
    // This only forwards, so a subclass's setResources decides what happens here too.
    setResources(resources);
  }

  public abstract void setViewModel(@Nullable SmartIdViewModel viewModel);

  public abstract void setTm(@Nullable ThemeManager tm);

  @Nullable
  public SmartIdViewModel getViewModel() {
    // Returns the protected field as it is, which is null until a subclass has stored a model, as
    // the annotation allows.
    return viewModel;
  }

  @NonNull
  public static SmartIdBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SmartIdBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_smart_id and returns its generated binding; with attachToRoot true, the
    // inflated view is added to root.
    return ViewDataBinding.<SmartIdBaseBinding>inflateInternal(inflater, R.layout.dialog_smart_id, root, attachToRoot, component);
  }
}
