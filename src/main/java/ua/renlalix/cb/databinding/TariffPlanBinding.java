/*
 * Holds the views of one layout: a ViewPager2 inside a LinearLayout, a DotView, an error view, an
 * action button and a title, spread over two ConstraintLayouts and a RelativeLayout footer. A
 * TariffPlanViewModel and a ThemeManager reach the layout through abstract setters. No inflate
 * method is declared here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.DotView;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.tariff_plan.TariffPlanViewModel;

public abstract class TariffPlanBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    /**
     * dotView and planPager are separate fields; nothing in this class links the dots to the
     * pager's current page.
     */
    public final DotView dotView;
    public final TextViewError errorView;
    public final ConstraintLayout headerLayout;
    public final LinearLayout pagerContainer;
    public final RelativeLayout footerLayout;
    public final ConstraintLayout planLayout;
    public final TitleView titleView;
    public final ViewPager2 planPager;
    protected TariffPlanViewModel viewModel;
    protected ThemeManager tm;
    protected TariffPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, DotView dotView, TextViewError errorView,
            ConstraintLayout headerLayout, LinearLayout pagerContainer,
            RelativeLayout footerLayout, ConstraintLayout planLayout, TitleView titleView,
            ViewPager2 planPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.dotView = dotView;
        this.errorView = errorView;
        this.headerLayout = headerLayout;
        this.pagerContainer = pagerContainer;
        this.footerLayout = footerLayout;
        this.planLayout = planLayout;
        this.titleView = titleView;
        this.planPager = planPager;
    }

    /**
     * Abstract; the subclass decides how the TariffPlanViewModel drives the views and what happens
     * on null.
     */
    public abstract void setViewModel(TariffPlanViewModel viewModel);

    public abstract void setTm(ThemeManager tm);
}
