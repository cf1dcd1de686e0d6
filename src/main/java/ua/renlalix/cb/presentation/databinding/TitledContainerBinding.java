/*
 * Abstract holder for a titled block: a LinearLayout container and its title, with a theme manager
 * that subclasses such as ListItemCreditDealDetailNoticeBinding use to color both.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TitledContainerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  protected ThemeManager mTm;

  protected TitledContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * Implementations store the manager and request a rebind.
   */
  public abstract void setTm(@Nullable ThemeManager tm);
}
