/*
 * Abstract base for an icon layout: two AppCompatImageViews, a ConstraintLayout and a TextView
 * kept as final fields, plus a theme variable that a subclass sets and binds.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class IconBinding extends ViewDataBinding {

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final ConstraintLayout constraintLayout;

    public final TextView textView;

    /**
     * Written by the subclass's setTm and read during its binding pass; this class does not use
     * it.
     */
    protected ThemeManager mItem;

    protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView firstIcon
        , AppCompatImageView secondIcon
        , ConstraintLayout constraintLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

    public abstract void setTm(ThemeManager tm);
}
