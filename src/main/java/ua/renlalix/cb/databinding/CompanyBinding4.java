/*
 * Base binding for a company header layout with title, name, subtitle, balance and currency texts,
 * an action button, a progress bar, a close button and a logo image. The constructor passes the
 * root and observed-field count to ViewDataBinding, then stores each inflated view in a final
 * field. A subclass implements the two setters that feed the CompanyViewModel and the theme
 * manager into the binding.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public abstract class CompanyBinding4 extends ViewDataBinding {
    public final VectorCompatTextView titleText;
    public final TextView nameText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout headerLayout;
    public final TextView balanceText;
    public final TextView currencyText;
    public final MaterialButton actionButton;
    public final CircularProgressBar progressBar;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView logoImage;
    /**
     * The setters below are abstract, so these fields are filled only by a subclass that
     * implements them and reads them in its binding pass.
     */
    protected CompanyViewModel companyViewModel;
    protected ThemeManager tm;
    /**
     * Each view is stored exactly as passed, with no null check, so a view absent from the layout
     * leaves its field null.
     */
    protected CompanyBinding4(Object _bindingComponent, View _root, int _localFieldCount, VectorCompatTextView titleText, TextView nameText, AppCompatTextView subtitleText, ConstraintLayout headerLayout, TextView balanceText, TextView currencyText, MaterialButton actionButton, CircularProgressBar progressBar, AppCompatImageButton closeButton, AppCompatImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.balanceText = balanceText;
        this.currencyText = currencyText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
    }

    public abstract void setCompanyViewModel(CompanyViewModel companyViewModel);

    public abstract void setTm(ThemeManager tm);

}
