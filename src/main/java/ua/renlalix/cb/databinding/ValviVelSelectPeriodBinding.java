/*
 * Declares the abstract data-binding base for a period selection layout. The constructor stores a
 * button, a shadow, container layouts, a title and four HintContentView rows, then exposes six of
 * them again under second field names. The only bindable variable is a ThemeManager set through an
 * abstract setter, and static inflate methods build the concrete binding.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class ValviVelSelectPeriodBinding extends ViewDataBinding {

  protected ThemeManager tm;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final ShadowLayout shadowPeriod;

  @NonNull
  public final ConstraintLayout periodLayout;

  @NonNull
  public final HintContentView hintStart;

  @NonNull
  public final RelativeLayout rangeLayout;

  @NonNull
  public final HintContentView hintEnd;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final HintContentView hintFrom;

  @NonNull
  public final HintContentView hintTo;

  /**
   * The names the report period screen uses for its selectors in layout order (period type, year,
   * quarter, month), the create button and the progress view.
   */
  @NonNull
  public final HintContentView periodTypeSelector;

  @NonNull
  public final HintContentView yearSelector;

  @NonNull
  public final HintContentView quarterSelector;

  @NonNull
  public final HintContentView monthSelector;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final RelativeLayout progress;

  /**
   * The four HintContentView parameters arrive by position, so swapping two still compiles but
   * changes which selector each alias names.
   */
  protected ValviVelSelectPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton selectButton, ShadowLayout shadowPeriod,
      ConstraintLayout periodLayout, HintContentView hintStart, RelativeLayout rangeLayout,
      HintContentView hintEnd, TitleView titleView, HintContentView hintFrom, HintContentView hintTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
    this.shadowPeriod = shadowPeriod;
    this.periodLayout = periodLayout;
    this.hintStart = hintStart;
    this.rangeLayout = rangeLayout;
    this.hintEnd = hintEnd;
    this.titleView = titleView;
    this.hintFrom = hintFrom;
    this.hintTo = hintTo;
    // The aliases map in reverse of parameter order: hintTo, passed last, becomes
    // periodTypeSelector, and hintStart, passed first, becomes monthSelector. For example, hiding
    // yearSelector hides hintFrom, since they are one object.
    this.periodTypeSelector = hintTo;
    this.yearSelector = hintFrom;
    this.quarterSelector = hintEnd;
    this.monthSelector = hintStart;
    // createButton is selectButton, and progress is the RelativeLayout rangeLayout, so toggling
    // progress visibility also toggles rangeLayout.
    this.createButton = selectButton;
    this.progress = rangeLayout;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static ValviVelSelectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ValviVelSelectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the period layout and returns its generated binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ValviVelSelectPeriodBinding>inflateInternal(inflater, R.layout.fragment_electronic_reporting_select_period, root, attachToRoot, component);
  }
}
