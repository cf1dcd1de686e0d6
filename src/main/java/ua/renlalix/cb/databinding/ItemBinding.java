/*
 * Holds an item's title text and content container, plus the presenter and theme manager that
 * subclasses receive through setPresenter and setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comments3.CommentItem;
import theme.ThemeManager;

public abstract class ItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LinearLayout contentLayout;

  /**
   * Set only through the abstract setPresenter; nothing in this class reads it.
   */
  protected CommentItem presenter;

  protected ThemeManager theme;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  public abstract void setPresenter(CommentItem presenter);

  public abstract void setTm(ThemeManager theme);
}
