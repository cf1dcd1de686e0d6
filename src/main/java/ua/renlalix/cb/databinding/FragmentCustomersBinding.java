/*
 * Holds the views of the customers screen, including a drawer with its navigation view, list
 * views, a pager and a swipe-refresh layout, and creates itself by inflating
 * R.layout.fragment_customers. The plain inflate passes DataBindingUtil's default component to
 * inflateWithComponent, which inflates through ViewDataBinding.inflateInternal and casts the
 * result. The constructor stores each located view in a public final field, and menuList is filled
 * from the same argument as tabsList rather than from a parameter of its own. The bound variables
 * are a CompaniesViewModel and a ThemeManager, set through abstract setters.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.DotView;
import ua.renlalix.cb.presentation.views.MaterialBadgeTextView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.companies.CompaniesViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCustomersBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView companiesList;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final MaterialBadgeTextView badgeText;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final ShadowLayout firstShadowLayout;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final DotView statusDot;
    @NonNull
    public final AppCompatImageView avatarIcon;
    @NonNull
    public final RecyclerView tabsList;
    @NonNull
    public final ShadowLayout secondShadowLayout;
    @NonNull
    public final ConstraintLayout thirdContainer;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final ShadowLayout fourthShadowLayout;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Neither variable field is assigned in this class, since both setters are abstract.
     */
    protected CompaniesViewModel viewModel;
    protected ThemeManager theme;

    /**
     * Twenty views arrive in layout order; drawerLayout and navigationView sit in the middle of
     * the list although their fields are declared at the end, so a new view must be inserted at
     * the matching position here and at the call site.
     */
    protected FragmentCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView companiesList, AppCompatImageView menuIcon, MaterialBadgeTextView badgeText, LinearLayout searchLayout, ShadowLayout firstShadowLayout, ConstraintLayout firstContainer, ConstraintLayout secondContainer, DotView statusDot, DrawerLayout drawerLayout, AppCompatImageView avatarIcon, RecyclerView tabsList, NavigationView navigationView, ShadowLayout secondShadowLayout, ConstraintLayout thirdContainer, CircularProgressBar progressBar, ShadowLayout fourthShadowLayout, LinearLayout extraLayout, SwipeRefreshLayout refreshLayout, TitleView titleView, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companiesList = companiesList;
        this.menuIcon = menuIcon;
        this.badgeText = badgeText;
        this.searchLayout = searchLayout;
        this.firstShadowLayout = firstShadowLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.statusDot = statusDot;
        this.drawerLayout = drawerLayout;
        this.avatarIcon = avatarIcon;
        this.tabsList = tabsList;
        this.navigationView = navigationView;
        this.secondShadowLayout = secondShadowLayout;
        this.thirdContainer = thirdContainer;
        this.progressBar = progressBar;
        this.fourthShadowLayout = fourthShadowLayout;
        this.extraLayout = extraLayout;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.pager = pager;
        // Because this reuses the tabsList argument, anything done through menuList, such as
        // setting an adapter or layout manager, replaces what was set through tabsList and the
        // reverse.
        this.menuList = tabsList;
    }

    @NonNull
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set, which the @Nullable parameter of
        // inflateWithComponent allows.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCustomersBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (FragmentCustomersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customers, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable CompaniesViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    /**
     * Declared after the methods but assigned in the constructor, where each blank final must be
     * set exactly once.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    /**
     * The side menu list (menu_rv), the same view as tabsList.
     */
    @NonNull
    public final RecyclerView menuList;

}
