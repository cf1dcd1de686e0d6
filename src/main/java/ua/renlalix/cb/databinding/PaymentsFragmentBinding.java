/*
 * Binds the fragment_payments layout: a nested LinearLayoutBinding toolbar, a tab layout, a
 * SwipeRefreshLayout, a list, three containers, error and empty texts, a floating create button,
 * and a ViewStubProxy. A CompanyViewModel, a PaymentsViewModel and a ThemeManager each arrive
 * through an abstract setter, and getPaymentsViewModel reads the payments model field back. The
 * inflate pair ends in ViewDataBinding.inflateInternal with R.layout.fragment_payments. One stub
 * proxy is exposed under two field names, includedAmount and ratingStub, which the constructor
 * fills from the same argument.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.presentation.views.selectaction.SelectActionView;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModel;

public abstract class PaymentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutBinding toolbar;

  @NonNull
  public final SelectActionView selectAction;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextViewError errorText;

  @NonNull
  public final ExtendedFloatingActionCreateButton fab;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Through the proxy, isInflated tells whether the stub has been replaced. After that, getRoot
   * returns the inflated view and getViewStub returns null.
   */
  @Nullable
  public final ViewStubProxy includedAmount;

  /**
   * The name the payments screen uses for includedAmount, the stub of the app review banner.
   */
  @Nullable
  public final ViewStubProxy ratingStub;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppTabLayout tabLayout;

  @NonNull
  public final ServiceTitleView titleView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextViewEmpty emptyText;

  protected ThemeManager tm;

  /**
   * Held in its own field, separate from viewModel, and null until assigned.
   */
  protected CompanyViewModel companyViewModel;

  /**
   * Backs getPaymentsViewModel. Its setter is named setPaymentsViewModel rather than setViewModel,
   * so callers must use that name.
   */
  protected PaymentsViewModel viewModel;

  /**
   * Twenty-one views follow the base arguments. includedAmount is stored twice, so the two final
   * fields includedAmount and ratingStub always hold the same proxy object.
   */
  protected PaymentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutBinding toolbar, SelectActionView selectAction, Barrier barrier, View divider,
      LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer,
      TextViewError errorText, ExtendedFloatingActionCreateButton fab, ConstraintLayout content,
      ViewStubProxy includedAmount, ConstraintLayout rootLayout, RelativeLayout header,
      AppCompatTextView titleText, RecyclerView list, MaterialButton button,
      SwipeRefreshLayout refreshLayout, AppTabLayout tabLayout, ServiceTitleView titleView,
      View bottomDivider, TextViewEmpty emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.selectAction = selectAction;
    this.barrier = barrier;
    this.divider = divider;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.errorText = errorText;
    this.fab = fab;
    this.content = content;
    this.includedAmount = includedAmount;
    // Because the reference is copied rather than taken from a separate argument, a null
    // includedAmount also leaves ratingStub null.
    this.ratingStub = includedAmount;
    this.rootLayout = rootLayout;
    this.header = header;
    this.titleText = titleText;
    this.list = list;
    this.button = button;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.bottomDivider = bottomDivider;
    this.emptyText = emptyText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setCompanyViewModel(@Nullable CompanyViewModel companyViewModel);

  public abstract void setPaymentsViewModel(@Nullable PaymentsViewModel viewModel);

  /**
   * Returns the protected field as it stands, with no call into the library, so the result is null
   * until something assigns it.
   */
  @Nullable
  public PaymentsViewModel getPaymentsViewModel() {
    return viewModel;
  }

  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so ordinary callers need only this
    // three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added under root. With false, a non-null root
    // is used only for layout parameters.
    return ViewDataBinding.<PaymentsFragmentBinding>inflateInternal(inflater, R.layout.fragment_payments, root, attachToRoot, component);
  }
}
