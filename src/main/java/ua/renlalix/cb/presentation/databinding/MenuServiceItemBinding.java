/*
 * Holds the container, icon and label of a service menu row, together with the ThemeManager and
 * NavItem that drive them; the setters are left to ListItemMenuServiceBinding. Both inflate and
 * bind resolve through layout list_item_menu_service, so the object created is the registered
 * subclass, and its setters schedule view updates.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.menu.NavItem;
import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_menu_service; ListItemMenuServiceBinding binds it.
 */
public abstract class MenuServiceItemBinding extends ViewDataBinding {
    /**
     * A plain View reference to the row container; the subclass stores it, but its binding pass
     * never writes to it.
     */
    @NonNull
    public final View itemContainer;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;
    @Nullable
    protected ThemeManager mTm;
    @Nullable
    protected NavItem mItem;

    protected MenuServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemContainer, AppCompatImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    public abstract void setItem(@Nullable NavItem item);

    @Nullable
    public NavItem getItem() {
        // Returns the item as last passed to setItem, even before it has been drawn; this is null
        // if no item has been set.
        return mItem;
    }

    @NonNull
    public static MenuServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // All inflation goes through this overload, which fixes the layout to
        // list_item_menu_service.
        return ViewDataBinding.<MenuServiceItemBinding>inflateInternal(inflater, R.layout.list_item_menu_service, root, attachToRoot, component);
    }

    public static MenuServiceItemBinding bind(@NonNull View view) {
        // Always uses the default component, because no bind overload here accepts a custom one.
        return ((MenuServiceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_menu_service));
    }
}
