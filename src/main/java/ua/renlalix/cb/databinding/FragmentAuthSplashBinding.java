/*
 * Abstract binding for the auth splash layout, exposing its root ConstraintLayout and logo image
 * and holding a ThemeManager set through the abstract setTm. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the four-argument form, which inflates
 * R.layout.fragment_auth_splash through ViewDataBinding.inflateInternal. FragmentSplashBinding in
 * this package extends it.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;

public abstract class FragmentAuthSplashBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView splashLogo;

    /**
     * Written by the subclass's setTm; FragmentSplashBinding stores it there without setting dirty
     * flags or scheduling a rebind.
     */
    protected ThemeManager mModel;

    protected FragmentAuthSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView splashLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.splashLogo = splashLogo;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers without a custom binding component use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthSplashBinding>inflateInternal(inflater, R.layout.fragment_auth_splash, root, attachToRoot, component);
    }
}
