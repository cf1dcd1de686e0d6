/*
 * Abstract data-binding base for the P24 sign-in confirmation dialog. It keeps final references to
 * the icon, confirm button, container and message, exposes each of three of them under a second
 * name, and declares the theme manager setter. Static inflate methods build the concrete binding
 * from the dialog_p24_auth_confirm layout.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;

public abstract class DialogP24AuthConfirmBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final MaterialButton confirmButton;

    public final RelativeLayout container;

    public final TextView message;

    /**
     * The names the P24 sign-in confirmation uses: the action button, the message and the progress
     * view.
     */
    public final MaterialButton actionButton;

    public final TextView messageText;

    public final RelativeLayout progress;

    protected ThemeManager mTm;

    protected DialogP24AuthConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, MaterialButton confirmButton, RelativeLayout container, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.confirmButton = confirmButton;
        this.container = container;
        this.message = message;
        // The aliases are the same objects, not copies: actionButton is confirmButton, messageText
        // is message, and progress is the container, so a change through either name, such as
        // hiding progress, affects the whole container.
        this.actionButton = confirmButton;
        this.messageText = message;
        this.progress = container;
    }

    public abstract void setTm(ThemeManager tm);

    public static DialogP24AuthConfirmBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component, so callers
        // need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogP24AuthConfirmBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by resource id into root and returns the binding
        // typed as this class; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<DialogP24AuthConfirmBinding>inflateInternal(inflater, R.layout.dialog_p24_auth_confirm, root, attachToRoot, component);
    }
}
