/*
 * Abstract binding for the interface settings layout. Four of its fields are bindings of included
 * layouts rather than views, so their inner views are reached through those objects. A subclass
 * implements the view model and theme setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.interface_settings.InterfaceSettingsViewModel;

public abstract class FragmentInterfaceSettingsBinding extends ViewDataBinding {

    /**
     * themeItem and layoutItem share the ImageLabelBinding type but are separate instances.
     */
    public final ImageLabelBinding themeItem;

    public final IconTextBinding2 languageItem;

    public final SwitchItemBinding fontItem;

    public final ImageLabelBinding layoutItem;

    public final TitleView titleView;

    /**
     * View model variable; null until setViewModel runs.
     */
    protected InterfaceSettingsViewModel mViewModel;

    protected ThemeManager tm;


    protected FragmentInterfaceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageLabelBinding themeItem, IconTextBinding2 languageItem, SwitchItemBinding fontItem, ImageLabelBinding layoutItem, TitleView titleView) {
        // The included bindings are taken as constructor arguments, already built when this
        // binding is created.
        super(_bindingComponent, _root, _localFieldCount);
        this.themeItem = themeItem;
        this.languageItem = languageItem;
        this.fontItem = fontItem;
        this.layoutItem = layoutItem;
        this.titleView = titleView;
    }

    public abstract void setViewModel(InterfaceSettingsViewModel viewModel);

    public abstract void setTm(ThemeManager tm);
}
