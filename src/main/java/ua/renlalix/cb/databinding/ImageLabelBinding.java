/*
 * Abstract binding for a layout with two image views plus a title and a subtitle. The text, icon
 * and theme arrive as plain values through four abstract setters that a subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ImageLabelBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatImageView secondIconView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * These hold the values passed to the setters and stay null until a subclass assigns them.
     */
    protected ThemeManager mTheme;
    protected String mTitle;
    protected String mSubtitle;
    protected Drawable mIcon;

    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView iconView, AppCompatImageView secondIconView, TextView titleText,
                                TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTm(ThemeManager theme);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setIcon(Drawable icon);
}
