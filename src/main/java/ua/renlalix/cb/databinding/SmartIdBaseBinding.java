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
import ua.renlalix.cb.presentation.databinding.SmartIdGenerateBinding;
import ua.renlalix.cb.presentation.databinding.SmartIdProgressSignBinding;
import ua.renlalix.cb.presentation.views.CustomCompatEditText;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;

/**
 * Abstract binding for the R.layout.dialog_smart_id layout. It exposes its views and included
 * sub-layout bindings as non-null fields, and holds the tm, viewModel and resources variables.
 */
public abstract class SmartIdBaseBinding extends ViewDataBinding {

  protected ThemeManager tm;

  protected SmartIdViewModel viewModel;

  /**
   * Holds the label resources variable. It is set only through setResources, which subclasses
   * implement.
   */
  protected SmartIdResources resources;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final BaseErrorIconBinding baseErrorIcon;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView titleView;

  /**
   * Several fields, such as generate, progressSign, item, authOtv, baseErrorIcon and buttonBar,
   * are bindings of included layouts, not views. Reach their views through the nested binding.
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
  public final LinearLayout contentLayout;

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
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to the base class.
   */
  protected SmartIdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, BaseErrorIconBinding baseErrorIcon, View backgroundView,
      AppCompatImageView closeIcon, TextView titleView, SmartIdGenerateBinding generate,
      TextView subtitleView, CustomCompatEditText codeEditText,
      CustomTextInputLayout codeInputLayout, SmartIdProgressSignBinding progressSign,
      ItemBinding item, NestedScrollView scrollView, LinearLayout contentLayout,
      MaterialButton cancelButton, AuthOtvBinding authOtv, View divider, ButtonBarBinding buttonBar,
      TextView footerView) {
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
  }

  public abstract void setResources(@Nullable SmartIdResources resources);

  public abstract void setViewModel(@Nullable SmartIdViewModel viewModel);

  public abstract void setTm(@Nullable ThemeManager tm);

  /**
   * Returns null until setViewModel has been called with a non-null value.
   */
  @Nullable
  public SmartIdViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SmartIdBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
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
    // The result's concrete type is chosen by the binding machinery for dialog_smart_id. The
    // binding is attached to root only when attachToRoot is true.
    return ViewDataBinding.<SmartIdBaseBinding>inflateInternal(inflater, R.layout.dialog_smart_id, root, attachToRoot, component);
  }
}
