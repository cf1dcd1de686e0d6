/*
 * Abstract binding for the dialog_new_template layout, with two linear layouts and a message text.
 * Its static inflate methods build an instance from that layout, and the theme is set through the
 * abstract setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;

public abstract class NewTemplateDialogBinding extends ViewDataBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView messageText;
    protected ThemeManager mTheme;

    protected NewTemplateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout firstLayout, LinearLayout secondLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.messageText = messageText;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     */
    public static NewTemplateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewTemplateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this fixed layout into root, attaching it only when
        // attachToRoot is true. It returns the binding typed by the explicit type argument.
        return ViewDataBinding.<NewTemplateDialogBinding>inflateInternal(inflater, R.layout.dialog_new_template, root, attachToRoot, component);
    }

    public abstract void setTm(ThemeManager theme);
}
