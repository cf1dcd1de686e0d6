/*
 * Abstract data binding for a menu screen. It holds six nested SwitchItemBinding rows, a
 * relative-layout container and a title view, with a ThemeManager as the only bindable variable.
 * It declares no inflate method, and a concrete subclass implements setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class MenuFragmentBinding extends ViewDataBinding {
    /**
     * Each of the six rows is its own SwitchItemBinding, so a row's widgets and variables are
     * reached through that binding rather than through this class.
     */
    @NonNull
    public final SwitchItemBinding item1;
    @NonNull
    public final SwitchItemBinding item2;
    @NonNull
    public final SwitchItemBinding item3;
    @NonNull
    public final SwitchItemBinding item4;
    @NonNull
    public final SwitchItemBinding item5;
    @NonNull
    public final SwitchItemBinding item6;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TitleView titleView;
    @Bindable
    protected ThemeManager mTm;

    /**
     * The six row bindings are stored in the order they are passed, item1 through item6.
     */
    protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SwitchItemBinding item1,
                                  SwitchItemBinding item2,
                                  SwitchItemBinding item3,
                                  SwitchItemBinding item4,
                                  SwitchItemBinding item5,
                                  SwitchItemBinding item6,
                                  RelativeLayout container, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * Accepts null according to its annotation.
     */
    public abstract void setTm(@Nullable ThemeManager tm);
}
