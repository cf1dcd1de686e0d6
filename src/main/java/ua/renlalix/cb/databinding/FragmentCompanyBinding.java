/*
 * Abstract binding for a company screen layout that exposes its views as final fields and keeps a
 * CompanyViewModel and a ThemeManager variable. Both setters are abstract, so a subclass decides
 * how the model and theme reach the views. It declares no inflate helpers.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.ui.company.CompanyViewModel;

public abstract class FragmentCompanyBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView codeText;

    public final AppCompatTextView titleText;

    public final ConstraintLayout rootLayout;

    public final TextView balanceText;

    public final TextView statusText;

    public final MaterialButton actionButton;

    public final AppCompatImageView iconView;

    public final TextView dateText;

    /**
     * Two separate CircularProgressBar views, progressBar and loadingBar, are kept as distinct
     * references.
     */
    public final CircularProgressBar progressBar;

    public final CircularProgressBar loadingBar;

    /**
     * View model variable; null until setViewModel runs.
     */
    protected CompanyViewModel mViewModel;

    /**
     * Theme variable; null until setTm runs.
     */
    protected ThemeManager tm;


    protected FragmentCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView codeText, AppCompatTextView titleText, ConstraintLayout rootLayout, TextView balanceText, TextView statusText, MaterialButton actionButton, AppCompatImageView iconView, TextView dateText, CircularProgressBar progressBar, CircularProgressBar loadingBar) {
        // The local field count goes to ViewDataBinding; each view argument is stored in the field
        // of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.dateText = dateText;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
    }

    /**
     * Left to a subclass, which stores the model for its bind step.
     */
    public abstract void setViewModel(CompanyViewModel viewModel);

    public abstract void setTm(ThemeManager tm);
}
