/*
 * Holds the two views of the activity_home layout and declares two binding variables, a home view
 * model and a theme manager, that a concrete subclass sets. The inflate and bind overloads all
 * pass the activity_home id to ViewDataBinding, with DataBindingUtil's default component as the
 * fallback.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.ui.home.HomeViewModel;
import ua.renlalix.cb.R;

/**
 * Base binding for layout activity_home; HomeBindingImpl binds it.
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Both variables start null, and this class has no getters, so only subclasses read them.
     */
    @Nullable
    protected HomeViewModel mHomeModel;
    @Nullable
    protected theme.ThemeManager mTm;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayout, android.widget.RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses store the value and schedule a rebind for it.
     */
    public abstract void setHomeModel(@Nullable HomeViewModel homeModel);

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_home.
        return (HomeBinding) bind(component, view, R.layout.activity_home);
    }

}
