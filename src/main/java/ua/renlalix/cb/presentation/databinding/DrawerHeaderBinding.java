/*
 * Holds the views of a drawer header: a title, three rows that each have an icon and a value, a
 * separator, a requisites text and a Smart ID button. It also keeps the ThemeManager field that
 * subclasses set through setTm. The constructor stores each view once and then points three alias
 * fields at views it already holds. Each alias and its source are therefore the same object, so
 * restyling one restyles the other.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import com.google.android.material.button.MaterialButton;

public abstract class DrawerHeaderBinding extends ViewDataBinding {

  public final View separator;
  public final ConstraintLayout firstRow;
  public final ConstraintLayout secondRow;
  public final ConstraintLayout thirdRow;
  public final AppCompatImageView iconFirst;
  public final AppCompatImageView iconSecond;
  public final AppCompatImageView iconThird;
  public final AppCompatTextView labelTitle;
  public final TextView valueFirst;
  public final TextView valueSecond;
  public final TextView valueThird;

  /**
   * The requisites button's text and the Smart ID button of the drawer header.
   */
  public final TextView requisitesText;

  public final MaterialButton smartIdButton;

  /**
   * The names the company screen uses: the header title as the company name, and the change-
   * account row with its icon as the requisites button.
   */
  public final androidx.appcompat.widget.AppCompatTextView companyName;

  public final androidx.constraintlayout.widget.ConstraintLayout requisitesButton;

  public final androidx.appcompat.widget.AppCompatImageView requisitesIcon;
  protected ThemeManager tm;

  /**
   * Arguments are matched by position; adjacent parameters of the same type, such as the three
   * rows or the three value texts, can be swapped without a compile error, which would bind the
   * wrong views.
   */
  protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, ConstraintLayout firstRow, ConstraintLayout secondRow,
      ConstraintLayout thirdRow, AppCompatImageView iconFirst,
      AppCompatImageView iconSecond, AppCompatImageView iconThird,
      AppCompatTextView labelTitle, TextView valueFirst, TextView valueSecond,
      TextView valueThird,
      TextView requisitesText, MaterialButton smartIdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.labelTitle = labelTitle;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
    this.requisitesText = requisitesText;
    this.smartIdButton = smartIdButton;
    // These are aliases, not new views. companyName is labelTitle, requisitesButton is firstRow,
    // and requisitesIcon is iconThird, not the first row's icon.
    this.companyName = labelTitle;
    this.requisitesButton = firstRow;
    this.requisitesIcon = iconThird;
  }

  public abstract void setTm(ThemeManager tm);
}
