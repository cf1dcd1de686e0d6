/*
 * Binds the dialog_electronic_reporting_confirm_fiz layout: a message TextView, a MaterialButton
 * and an AppButton, a ConstraintLayout and a ScrollView. The static inflate methods build it
 * through ViewDataBinding.inflateInternal, the shorter one using DataBindingUtil's default
 * component. setTm, implemented by a subclass, supplies the ThemeManager.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.buttons.AppButton;

public abstract class ValviVelConfirmFizBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;
    /**
     * The two buttons have different declared types, AppButton here and MaterialButton above, so
     * handling them together needs their common View supertype or a cast.
     */
    public final AppButton actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView messageText;
    public final ScrollView scrollContainer;
    protected ThemeManager tm;
    protected ValviVelConfirmFizBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton confirmButton, AppButton actionButton,
            ConstraintLayout contentLayout, TextView messageText, ScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.scrollContainer = scrollContainer;
    }

    public abstract void setTm(ThemeManager tm);

    public static ValviVelConfirmFizBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ValviVelConfirmFizBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id and binding type are fixed together here, so this cast yields this binding
        // for that dialog layout.
        return (ValviVelConfirmFizBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_electronic_reporting_confirm_fiz, root, attachToRoot, component);
    }
}
