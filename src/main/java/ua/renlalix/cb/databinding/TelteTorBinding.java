/*
 * Gives typed access to the TelteTor screen's views: an empty text, an error text, a
 * CircularProgressBar, a list, a button, a title and their container. A ThemeManager and a
 * TelteTorViewModel come in through abstract setters, and getViewModel returns the stored view
 * model. There is no inflate method here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.ui.fea.contracts.TelteTorViewModel;

public abstract class TelteTorBinding extends ViewDataBinding {
  @NonNull
  public final TextViewEmpty emptyText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextViewError errorText;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView titleText;

  protected ThemeManager tm;

  /**
   * Null until assigned. getViewModel exposes this field directly, so it returns null before any
   * view model has been stored.
   */
  protected TelteTorViewModel viewModel;

  /**
   * The base arguments go to ViewDataBinding first, and then the seven views are stored in
   * declaration order.
   */
  protected TelteTorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewEmpty emptyText, LinearLayout container, TextViewError errorText,
      CircularProgressBar progressBar, RecyclerView list, MaterialButton button,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.container = container;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.list = list;
    this.button = button;
    this.titleText = titleText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setViewModel(@Nullable TelteTorViewModel viewModel);

  /**
   * A plain field read with no side effect, so callers must handle a null result.
   */
  @Nullable
  public TelteTorViewModel getViewModel() {
    return viewModel;
  }
}
