/*
 * Declares the abstract data-binding base for a statements screen. It holds final references to
 * the views of one inflated layout, all passed in once by the constructor, plus two bindable
 * variables: a ThemeManager and a CorporateCardStatementsViewModel. A concrete subclass implements
 * their setters. Several views are also exposed under a second field name that points at the same
 * object, so code using either name acts on one view.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.CorporateCardStatementsViewModel;

public abstract class CorporateCardStatementsBinding extends ViewDataBinding {

  /**
   * A protected bindable variable that this class never assigns, so it holds null until a subclass
   * setter stores a value; the same holds for viewModel below.
   */
  protected ThemeManager tm;

  protected CorporateCardStatementsViewModel viewModel;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextViewError errorView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView statementsList;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextViewEmpty emptyView;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The names the card statements screen uses: the account and period lines, the list with its
   * refresh layout, the empty view, and the error block with its text and reload button.
   */
  @NonNull
  public final TextView accountView;

  @NonNull
  public final AppCompatTextView periodView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextViewEmpty contentView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextViewError errorText;

  @NonNull
  public final MaterialButton reloadButton;

  /**
   * Views arrive by position from the concrete binding. With two ConstraintLayout and two
   * AppCompatTextView parameters, a reordered call still compiles but wires the wrong view.
   */
  protected CorporateCardStatementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayout, LinearLayout contentLayout,
      TextViewError errorView, View divider, RecyclerView statementsList,
      MaterialButton actionButton, ConstraintLayout emptyLayout, ConstraintLayout contentContainer,
      AppCompatTextView titleText, SwipeRefreshLayout refreshLayout, TextView subtitleText,
      TextViewEmpty emptyView, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.divider = divider;
    this.statementsList = statementsList;
    this.actionButton = actionButton;
    this.emptyLayout = emptyLayout;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.emptyView = emptyView;
    this.footerText = footerText;
    // The second names are assigned from the same parameters, not from separate views: accountView
    // is subtitleText, periodView is titleText, errorLayout is contentLayout, errorText is
    // errorView and reloadButton is actionButton. So hiding errorLayout also hides contentLayout.
    this.accountView = subtitleText;
    this.periodView = titleText;
    this.recyclerView = statementsList;
    this.swipeRefresh = refreshLayout;
    this.contentView = emptyView;
    this.errorLayout = contentLayout;
    this.errorText = errorView;
    this.reloadButton = actionButton;
  }

  /**
   * The setter is abstract, so the concrete binding decides how the model is stored and which
   * views rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CorporateCardStatementsViewModel viewModel);

  public abstract void setTm(@Nullable ThemeManager tm);
}
