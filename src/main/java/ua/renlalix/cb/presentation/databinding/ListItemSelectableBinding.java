/*
 * Holds the six views of a selectable row: a ConstraintLayout container, a MaterialCheckBox, two
 * AppCompatImageViews and two TextViews. A subclass constructor assigns them once, and a
 * ThemeManager slot is filled through the abstract setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import theme.ThemeManager;

public abstract class ListItemSelectableBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout container;

  public final MaterialCheckBox checkBox;

  public final AppCompatImageView statusIcon;

  public final AppCompatImageView colorIcon;

  public final TextView label;

  protected ThemeManager mTm;

  /**
   * statusIcon and colorIcon share a type, as do titleText and label, so a subclass passing them
   * out of order would compile but bind the wrong view to each field.
   */
  protected ListItemSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container, MaterialCheckBox checkBox,
      AppCompatImageView statusIcon, AppCompatImageView colorIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.checkBox = checkBox;
    this.statusIcon = statusIcon;
    this.colorIcon = colorIcon;
    this.label = label;
  }

  public abstract void setTm(ThemeManager tm);
}
