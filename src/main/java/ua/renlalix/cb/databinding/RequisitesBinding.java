/*
 * Holds the views of the dialog_requisites_inner layout as public final fields, plus a bindable
 * ThemeManager. The views are a list, a progress bar, an error text, two buttons and a title. Both
 * inflate methods end in ViewDataBinding.inflateInternal, which returns the binding for that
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class RequisitesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextViewError errorText;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ThemeManager mModel;

  protected RequisitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextViewError errorText, CircularProgressBar progressBar,
      RecyclerView recyclerView, MaterialButton primaryButton, MaterialButton secondaryButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  /**
   * Subclasses decide where the manager is stored and which views it colours.
   */
  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static RequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters. With a null root, the
    // inflated layout is not attached anywhere.
    return ViewDataBinding.<RequisitesBinding>inflateInternal(inflater, R.layout.dialog_requisites_inner, root, attachToRoot, component);
  }
}
