/*
 * Abstract binding for the progress dialog layout. It holds the button, container, title,
 * animation and message views and a theme, and leaves setTm to the concrete subclass. Its inflate
 * methods build the binding from LayoutIds.dialog_progress; the three-argument form supplies
 * DataBindingUtil's default component.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.buttons.AppButton;

public abstract class DialogProgressBinding2 extends ViewDataBinding {

  public final AppButton button;

  public final ConstraintLayout container;

  public final TextView title;

  public final LottieAnimationView animation;

  public final TextView message;

  protected ThemeManager theme;

  protected DialogProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppButton button, ConstraintLayout container, TextView title, LottieAnimationView animation,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.title = title;
    this.animation = animation;
    this.message = message;
  }

  /**
   * DialogProgressBinding stores the theme, sets its dirty bit and requests a rebind.
   */
  public abstract void setTm(ThemeManager theme);

  public static DialogProgressBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // Returns the concrete subclass tied to this layout; attachToParent decides whether the root
    // is added to parent.
    return ViewDataBinding.<DialogProgressBinding2>inflateInternal(inflater, LayoutIds.dialog_progress, parent, attachToParent, component);
  }
}
