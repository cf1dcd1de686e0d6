/*
 * Holds the caption TextView of a themed layout, along with the ThemeManager field that subclasses
 * fill through the abstract setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class CaptionBinding extends ViewDataBinding {

  public final TextView captionText;
  protected ThemeManager tm;

  protected CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
  }

  public abstract void setTm(ThemeManager tm);
}
