/*
 * Holds a row's divider and toggle switch, along with a protected theme manager field for which
 * this class declares no setter.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class SwitchBinding extends ViewDataBinding {
  public final View divider;

  public final SwitchCompat toggleSwitch;

  protected ThemeManager theme;

  protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.toggleSwitch = toggleSwitch;
  }
}
