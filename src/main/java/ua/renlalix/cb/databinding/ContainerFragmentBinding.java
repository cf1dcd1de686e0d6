/*
 * Abstract data binding for the fragment_container layout. The constructor fills final fields,
 * once, with the drawer layout, the navigation view and its header, a view pager, a recycler view,
 * the bottom navigation widget and the root constraint layout. The drawer header is held as its
 * own DrawerHeaderBinding rather than as a view, so header content is reached through that nested
 * binding. The theme manager is the only bindable variable, and a subclass implements setTm.
 * Instances come from the two inflate methods, which load fragment_container.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.DrawerHeaderBinding;
import ua.renlalix.cb.presentation.views.BottomNavigationWidget;

public abstract class ContainerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationWidget bottomNavigation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * A nested binding, not a view: header widgets and any header variables are reached through
     * this object.
     */
    @NonNull
    public final DrawerHeaderBinding navigationHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NavigationView navigationView;
    /**
     * Stored by the subclass's setTm; this class declares no getter for it.
     */
    @Bindable
    protected ThemeManager mTm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields the concrete
     * subclass tracks; the view arguments arrive already resolved from the inflated layout.
     */
    protected ContainerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       BottomNavigationWidget bottomNavigation, ConstraintLayout rootLayout, ViewPager2 viewPager,
                                       DrawerLayout drawerLayout, DrawerHeaderBinding navigationHeader,
                                       RecyclerView recyclerView, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.drawerLayout = drawerLayout;
        this.navigationHeader = navigationHeader;
        this.recyclerView = recyclerView;
        this.navigationView = navigationView;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds; the overload that takes an
        // explicit component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_container and attaches it to root only when attachToRoot is true,
        // returning the generated binding as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container, root, attachToRoot, component);
    }
}
