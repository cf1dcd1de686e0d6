/*
 * Declares the binding for a card row that holds a close button, a title, a subtitle and an icon
 * inside a constraint layout. Each view is exposed as a final field, and the class keeps one theme
 * variable. A concrete subclass passes the view instances to the constructor and implements setTm,
 * which stores the theme its bindings read colours from.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ButtonCardRowBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Theme last passed to setTm, or null before any call; it is protected so the implementing
     * subclass can read it when binding.
     */
    protected ThemeManager mTm;

    protected ButtonCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView subtitleText
    ) {
        // The base class receives the component, root and observable-field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }
    /**
     * Implementations store the theme and schedule a rebind; passing null is allowed.
     */
    public abstract void setTm(@Nullable ThemeManager Tm);

}
