/*
 * Gives typed access to the views of the corporate statements screen and builds them from
 * R.layout.fragment_corp_statements. These include a statement RecyclerView, a SwipeRefreshLayout,
 * empty and error texts and an action button. The static inflate methods either take a binding
 * component or fall back to the default one, then cast what inflateInternal returns. A
 * StatementViewModel and a theme manager arrive through the abstract setViewModel and setTm, and
 * the concrete subclass defines what they do to the views.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.corp_cards.statements.StatementViewModel;

public abstract class CorpStatementsBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextViewError errorText;

  public final RecyclerView statementList;

  public final MaterialButton actionButton;

  public final SwipeRefreshLayout refreshLayout;

  public final TextViewEmpty emptyText;

  /**
   * This field and mToolbarManager start as null and are never touched in this class; only a
   * subclass can assign them here.
   */
  protected StatementViewModel mViewModel;

  protected ThemeManager mToolbarManager;

  /**
   * View arguments follow the field order, so the subclass that calls this must pass them in that
   * same order.
   */
  protected CorpStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextViewError errorText, RecyclerView statementList,
      MaterialButton actionButton, SwipeRefreshLayout refreshLayout, TextViewEmpty emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorText = errorText;
    this.statementList = statementList;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(StatementViewModel viewModel);

  public abstract void setTm(ThemeManager tm);

  public static CorpStatementsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorpStatementsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the layout resource is generated for this binding class; otherwise it
    // throws ClassCastException.
    return (CorpStatementsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_corp_statements, root, attachToRoot, component);
  }
}
