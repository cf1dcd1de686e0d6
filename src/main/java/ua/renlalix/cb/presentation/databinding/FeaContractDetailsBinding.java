/*
 * Abstract binding for the contract details screen layout, fragment_fea_contract_details. It
 * exposes the screen's views and three nested bindings as final fields, plus a theme variable that
 * a subclass stores in setTm. Callers obtain an instance through inflate, which inflates that
 * layout with the default binding component.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FeaContractDetailsBinding extends ViewDataBinding {
    /**
     * Nested bindings of included layouts; each keeps its own variables and pending bindings.
     */
    public final TextGuidelineBinding headerInfo;
  public final CreditDealDetailsBinding amountInfo;
  public final LinearLayout content;
  public final ContragentBinding actionBar;
  public final ScrollView scrollView;
  public final LinearLayout buttonContainer;
  public final TextViewError errorView;
  public final GuidelineBindingBase footer;
  public final MaterialButton submitButton;
  public final SwipeRefreshLayout swipeRefresh;
  public final TitleView titleView;
    /**
     * Stored by subclasses in setTm.
     */
    protected ThemeManager theme;

    protected FeaContractDetailsBinding(Object bindingComponent, View root, int localFieldCount, TextGuidelineBinding headerInfo, CreditDealDetailsBinding amountInfo, LinearLayout content, ContragentBinding actionBar, ScrollView scrollView, LinearLayout buttonContainer, TextViewError errorView, GuidelineBindingBase footer, MaterialButton submitButton, SwipeRefreshLayout swipeRefresh, TitleView titleView
    ) {
            super(bindingComponent, root, localFieldCount);
                        this.headerInfo = headerInfo;
                    this.amountInfo = amountInfo;
                    this.content = content;
                    this.actionBar = actionBar;
                    this.scrollView = scrollView;
                    this.buttonContainer = buttonContainer;
                    this.errorView = errorView;
                    this.footer = footer;
                    this.submitButton = submitButton;
                    this.swipeRefresh = swipeRefresh;
                    this.titleView = titleView;
                }

    @NonNull
    public static FeaContractDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.setDefaultComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeaContractDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the library maps this layout to a subclass of this type;
        // otherwise a ClassCastException is thrown. When attachToRoot is true, the inflated view
        // is added to root.
        return (FeaContractDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_fea_contract_details, root, attachToRoot, bindingComponent);
    }

    public abstract void setTm(@Nullable ThemeManager theme);
}
