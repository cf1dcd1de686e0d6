/*
 * Exposes typed handles to the confirm button, input edit, input layout and message text of an
 * entry bottom sheet, plus static factories that inflate its layout. The subclass implements
 * setTm, keeping the ThemeManager in mViewModel for use when bindings run.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.CustomCompatEditText;

public abstract class BottomSheetEnterDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CustomCompatEditText inputEdit;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Holds the ThemeManager passed to setTm; starts as null.
   */
  protected ThemeManager mViewModel;

  protected BottomSheetEnterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, CustomCompatEditText inputEdit,
      CustomTextInputLayout inputLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  /**
   * Uses the default binding component so ordinary callers can skip the deprecated overload.
   */
  @NonNull
  public static BottomSheetEnterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout named by LayoutIds.bottom_sheet_enter_dialog through the library's
   * internal path, which returns the binding typed to this class; the view joins root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static BottomSheetEnterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetEnterDialogBinding>inflateInternal(inflater, LayoutIds.bottom_sheet_enter_dialog, root, attachToRoot, component);
  }
}
