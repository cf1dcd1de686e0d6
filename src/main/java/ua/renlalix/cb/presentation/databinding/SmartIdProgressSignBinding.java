/*
 * Abstract data-binding base holding a Lottie animation view and a message text view, plus two
 * bindable variables. LayoutSmartIdProgressSignBinding in this package implements both setters.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.labels.SmartIdResources;
import theme.ThemeManager;

public abstract class SmartIdProgressSignBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView message;

  @Bindable
  protected SmartIdResources smartIdResources;

  @Bindable
  protected ThemeManager tm;

  protected SmartIdProgressSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.message = message;
  }

  /**
   * In LayoutSmartIdProgressSignBinding this setter only stores the value and schedules no rebind.
   */
  public abstract void setSmartIdResources(@Nullable SmartIdResources smartIdResources);

  public abstract void setTm(@Nullable ThemeManager tm);
}
