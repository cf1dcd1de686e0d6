/*
 * Abstract binding for a layout driven by a CompanyViewModel. The constructor keeps final
 * references to its ten views, among them a flexbox container, a circular progress bar and a
 * material button. The theme and the view model sit in protected fields that a subclass fills
 * through the two abstract setters. How those values reach the views is left entirely to that
 * subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public abstract class CompanyBinding3 extends ViewDataBinding {
    public final VectorCompatTextView vectorText;
    public final FlexboxLayout flexContainer;
    public final View divider;
    public final LinearLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final CircularProgressBar progressBar;
    public final MaterialButton actionButton;
    public final TextView statusText;
    public final LinearLayout footerLayout;
    public final TextView amountText;
    /**
     * Both fields are null until a subclass assigns them through setTm and setViewModel.
     */
    protected ThemeManager mTheme;
    protected CompanyViewModel mViewModel;

    /**
     * Views arrive by position, so the argument order must match the field order. Several
     * arguments share the TextView or LinearLayout type, so the compiler will not catch a swap
     * between them.
     */
    protected CompanyBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              VectorCompatTextView vectorText, FlexboxLayout flexContainer, View divider,
                              LinearLayout headerLayout, ConstraintLayout contentLayout, CircularProgressBar progressBar,
                              MaterialButton actionButton, TextView statusText, LinearLayout footerLayout,
                              TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vectorText = vectorText;
        this.flexContainer = flexContainer;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
    }

    public abstract void setTm(ThemeManager theme);

    public abstract void setViewModel(CompanyViewModel viewModel);
}
