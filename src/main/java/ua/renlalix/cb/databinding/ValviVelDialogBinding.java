/*
 * Binds the views of the ValviVel dialog: a header with a close button and TitleView, a
 * SwitchMultiButton, a ViewPager2, an error text and their container. A ThemeManager and a
 * ValviVelDialogViewModel come in through abstract setters. There is no inflate method, so
 * instances are created by other means.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogViewModel;

public abstract class ValviVelDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextViewError errorText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final SwitchMultiButton switchButton;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 pager;

  protected ThemeManager tm;

  /**
   * Null until assigned. It is protected so the subclass implementing setViewModel can use it.
   */
  protected ValviVelDialogViewModel viewModel;

  /**
   * The base arguments go to ViewDataBinding first, and then the seven views are stored in the
   * order they are declared.
   */
  protected ValviVelDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextViewError errorText, RelativeLayout header,
      MaterialButton closeButton, SwitchMultiButton switchButton, TitleView titleView,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorText = errorText;
    this.header = header;
    this.closeButton = closeButton;
    this.switchButton = switchButton;
    this.titleView = titleView;
    this.pager = pager;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setViewModel(@Nullable ValviVelDialogViewModel viewModel);
}
