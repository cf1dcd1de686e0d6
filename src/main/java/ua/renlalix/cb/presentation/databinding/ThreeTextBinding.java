/*
 * Declares the binding for three stacked text views and exposes each one under two names: title,
 * value and subtitle, plus the aliases info, validation and example. The constructor stores each
 * view once and points the alias at the same object, and setTm is left for the implementing
 * subclass to apply the theme.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ThreeTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * The names the invoice info screen uses for the three lines: the info, its validation rule
     * and an example.
     */
    @NonNull
    public final android.widget.TextView info;

    @NonNull
    public final android.widget.TextView validation;

    @NonNull
    public final android.widget.TextView example;
    /**
     * Theme last set through setTm; it remains null until then.
     */
    protected ThemeManager mTm;

    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        // Each alias refers to the same view object as its counterpart, so text set through info
        // shows in titleText and the two fields never differ.
        this.info = titleText;
        this.validation = valueText;
        this.example = subtitleText;
    }
    /**
     * Null is accepted; the implementing subclass applies the theme in its binding pass.
     */
    public abstract void setTm(@Nullable ThemeManager Tm);

}
