/*
 * Declares the binding for a row made of a container, a leading icon, a label and an arrow image,
 * each exposed as a final field. It keeps one theme variable that the implementing subclass sets
 * through setTm and applies when binding.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowView;
    @NonNull
    public final android.widget.TextView labelText;
    /**
     * Theme last set through setTm, null until then; protected so the implementing subclass can
     * read it.
     */
    protected ThemeManager mTm;

    protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatImageView arrowView
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.arrowView = arrowView;
        this.labelText = labelText;
    }
    /**
     * Implementations accept null and apply the theme in their own binding pass.
     */
    public abstract void setTm(@Nullable ThemeManager Tm);

}
