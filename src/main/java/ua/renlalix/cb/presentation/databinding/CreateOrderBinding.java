/*
 * Abstract binding for the create-order layout. It holds the RecyclerView, AppButton and
 * TitleView, and its static helpers inflate fragment_create_order and return the binding created
 * for it, cast to this type.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.buttons.AppButton;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class CreateOrderBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final AppButton button;

    public final TitleView titleView;

    /**
     * Theme variable that the subclass's setTm writes and its binding pass reads.
     */
    protected ThemeManager mItem;

    protected CreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , AppButton button
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.button = button;
        this.titleView = titleView;
    }

    public abstract void setTm(ThemeManager tm);

    public static CreateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateOrderBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and builds its binding. The cast throws if that
        // binding is not a CreateOrderBinding.
        return (CreateOrderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_create_order, root, attachToRoot, component);
    }
}
