/*
 * Gives typed, final access to the views of the charity programs dialog and builds them from
 * R.layout.dialog_charity_programs. The three-argument inflate supplies DataBindingUtil's default
 * binding component and delegates to the four-argument form. That form calls
 * ViewDataBinding.inflateInternal and casts the result to this type. The protected constructor
 * stores each view once, so the concrete subclass decides what is passed in. The abstract setTm is
 * the only shown way to hand over a theme manager.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class CharityProgramsBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextViewError errorText;

  public final CircularProgressBar progressBar;

  public final RecyclerView programList;

  public final MaterialButton closeButton;

  public final TextView titleText;

  public final TextViewEmpty emptyText;

  /**
   * Protected and null until something assigns it; no code in this class reads or writes it.
   */
  protected ThemeManager mToolbarManager;

  protected CharityProgramsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextViewError errorText, CircularProgressBar progressBar,
      RecyclerView programList, MaterialButton closeButton, TextView titleText,
      TextViewEmpty emptyText) {
    // Java requires the superclass to be initialised with the binding component, root view and
    // local field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.programList = programList;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  public abstract void setTm(ThemeManager tm);

  public static CharityProgramsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields whatever component was registered globally, possibly null, and it
    // is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharityProgramsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the layout resource is generated for this binding class; otherwise it
    // throws ClassCastException.
    return (CharityProgramsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_charity_programs, root, attachToRoot, component);
  }
}
