/*
 * Binds one corporate card row of a title and a value TextView, with a CorporateCardEntity and a
 * theme manager supplied through abstract setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CorporateCardEntity;

public abstract class CorporateCardItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView valueText;

  protected CorporateCardEntity mCorporateCard;

  protected ThemeManager mToolbarManager;

  /**
   * titleText and valueText share a type, so a swapped pair of arguments compiles and silently
   * exchanges them.
   */
  protected CorporateCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setCorporateCard(CorporateCardEntity corporateCard);

  public abstract void setTm(ThemeManager tm);
}
