/*
 * Abstract binding for the reporting settings screen, with a toolbar include, a WebView, a save
 * button and progress and error views. It keeps a ValviVelSettingsViewModel and a ThemeManager
 * variable whose setters a subclass implements, and it declares no inflate helpers.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsViewModel;

public abstract class FragmentValviVelSettingsBinding extends ViewDataBinding {

    /**
     * The binding of an included toolbar layout, not a view.
     */
    public final LinearLayoutBinding toolbarInclude;

    public final LinearLayout contentLayout;

    public final TextViewError errorView;

    public final RelativeLayout progressLayout;

    public final MaterialButton saveButton;

    public final ConstraintLayout rootLayout;

    public final TitleView titleView;

    /**
     * A platform WebView; its settings and content are not configured in this class.
     */
    public final WebView reportWebView;

    /**
     * View model variable; null until setViewModel runs.
     */
    protected ValviVelSettingsViewModel mViewModel;

    protected ThemeManager tm;


    protected FragmentValviVelSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutBinding toolbarInclude, LinearLayout contentLayout, TextViewError errorView, RelativeLayout progressLayout, MaterialButton saveButton, ConstraintLayout rootLayout, TitleView titleView, WebView reportWebView) {
        // The local field count goes to ViewDataBinding; each argument is stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.progressLayout = progressLayout;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.reportWebView = reportWebView;
    }

    public abstract void setViewModel(ValviVelSettingsViewModel viewModel);

    public abstract void setTm(ThemeManager tm);
}
