/*
 * Holds the views of a caption-and-text layout built around a barrier and a guideline, plus the
 * bindable theme manager that a subclass applies.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView first;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView fourth;

  @Bindable
  protected theme.ThemeManager tm;

  /**
   * Each view is stored exactly as passed. The subclass decides which layout view goes into which
   * parameter.
   */
  protected BarrierTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView caption, Barrier barrier, TextView first, Guideline guideline,
      ConstraintLayout container, TextView second, TextView third, TextView fourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.barrier = barrier;
    this.first = first;
    this.guideline = guideline;
    this.container = container;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public abstract void setTm(@Nullable theme.ThemeManager tm);

}
