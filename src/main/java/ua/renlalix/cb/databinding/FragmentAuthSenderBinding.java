/*
 * Holds the views of the auth sender screen and creates itself by inflating
 * R.layout.fragment_auth_sender. inflate delegates to inflateWithComponent with DataBindingUtil's
 * default component, which asks ViewDataBinding.inflateInternal to inflate the layout and build
 * the matching binding, then casts it to this type. The only bound variable is a ThemeManager, set
 * through the abstract setTm that a concrete subclass supplies.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAuthSenderBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout innerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Never assigned in this class; setTm is abstract.
     */
    protected ThemeManager theme;

    /**
     * The parameters run in layout order, which differs from the field declaration order, so a new
     * view must be added at the same position here and at the call site; each view is stored
     * unchanged.
     */
    protected FragmentAuthSenderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, AppCompatImageView logoView, TextView titleText, AppCompatImageView iconView, RelativeLayout innerLayout, ConstraintLayout contentLayout, ScrollView scrollView, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.logoView = logoView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.innerLayout = innerLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static FragmentAuthSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever component DataBindingUtil currently holds as its default, which may be
        // null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthSenderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (FragmentAuthSenderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_sender, root, attachToRoot, component);
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    /**
     * Like the three fields below, declared after the methods but assigned in the constructor,
     * where a blank final must be set exactly once.
     */
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

}
