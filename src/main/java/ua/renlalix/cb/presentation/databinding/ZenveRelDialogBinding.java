/*
 * Provides handles to a dialog's confirm button, circular progress bar and message text, the
 * abstract theme setter, and factories that inflate the layout named by
 * LayoutIds.dialog_payment_sign_discard. Callers inflate through these factories and then pass a
 * ThemeManager, which the subclass keeps in mViewModel.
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

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;

public abstract class ZenveRelDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  protected ThemeManager mViewModel;

  protected ZenveRelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, CircularProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static ZenveRelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZenveRelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library and returns the binding typed to this class; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<ZenveRelDialogBinding>inflateInternal(inflater, LayoutIds.dialog_payment_sign_discard, root, attachToRoot, component);
  }
}
