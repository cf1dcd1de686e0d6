/*
 * Holds a tooltip layout's close button, title and message views, plus the theme manager that a
 * subclass receives through setTm, and inflates that layout. The one-argument inflate passes the
 * default binding component to the two-argument form.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

import ua.renlalix.cb.R;

public abstract class GuideTooltipBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final TextView titleText;

  public final TextView messageText;

  protected ThemeManager theme;

  protected GuideTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setTm(ThemeManager theme);

  public static GuideTooltipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideTooltipBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<GuideTooltipBinding>inflateInternal(inflater, R.layout.layout_guide_tooltip, null, false, component);
  }
}
