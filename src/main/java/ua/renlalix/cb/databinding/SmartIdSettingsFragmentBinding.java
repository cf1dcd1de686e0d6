/*
 * Abstract data binding for the fragment_smart_id_settings layout. It exposes a scrollable
 * container, an error view, a circular progress bar, a save button and a title view. It also holds
 * two nested row bindings of different types: item1 is a SwitchItemBinding and item2 an
 * IconTextBinding2. The only bindable variable is a ThemeManager, set by a concrete subclass.
 * Instances come from inflate, which loads fragment_smart_id_settings and returns the generated
 * subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class SmartIdSettingsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextViewError errorView;
    /**
     * The two rows use different nested binding types, so their widgets are reached through
     * different APIs.
     */
    @NonNull
    public final SwitchItemBinding item1;
    @NonNull
    public final IconTextBinding2 item2;
    @NonNull
    public final ScrollView scrollView;
    /**
     * The app's own CircularProgressBar from its core views package.
     */
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TitleView titleView;
    @Bindable
    protected ThemeManager mTm;

    /**
     * View and nested-binding references are stored as passed; none are created here.
     */
    protected SmartIdSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout container, TextViewError errorView,
                                             SwitchItemBinding item1,
                                             IconTextBinding2 item2, ScrollView scrollView,
                                             CircularProgressBar progressBar, MaterialButton saveButton,
                                             TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorView = errorView;
        this.item1 = item1;
        this.item2 = item2;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.titleView = titleView;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static SmartIdSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmartIdSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_smart_id_settings, attaching it to root only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_id_settings, root, attachToRoot, component);
    }
}
