package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.BottomNavigationWidget;
import ua.renlalix.cb.presentation.views.TitleView;

/**
 * Base for the main navigation layout; the theme manager is its only bindable variable.
 */
public abstract class MainNavigationBinding extends ViewDataBinding {
    public final BottomNavigationWidget bottomNavigation;
    public final ConstraintLayout rootLayout;
    public final FrameLayout fragmentContainer;
    public final FloatingActionButton addFab;
    public final CircularProgressBar progressBar;
    public final TitleView titleView;
    protected ThemeManager tm;
    protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationWidget bottomNavigation, ConstraintLayout rootLayout, FrameLayout fragmentContainer, FloatingActionButton addFab, CircularProgressBar progressBar, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.addFab = addFab;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public abstract void setTm(ThemeManager tm);

}
