/*
 * Base binding for a titled layout with a content container, a progress bar, an error view and a
 * retry button. It stores those views in final fields after the ViewDataBinding super call and
 * leaves the theme manager setter to a subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class ProgressErrorBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final TextViewError errorView;
    public final CircularProgressBar progressBar;
    public final MaterialButton retryButton;
    public final TitleView titleView;
    protected ThemeManager tm;
    /**
     * Views are stored as passed, with no null check.
     */
    protected ProgressErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentContainer, TextViewError errorView, CircularProgressBar progressBar, MaterialButton retryButton, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.titleView = titleView;
    }

    public abstract void setTm(ThemeManager tm);

}
