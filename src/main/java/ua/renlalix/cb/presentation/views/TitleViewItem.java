/*
 * Describes one right-hand button of TitleView: its label, icon, optional tint and optional badge,
 * with label and icon given either as a resource id or as a direct value. Resource ids take
 * precedence and are resolved only when a getter is called, against the Context passed in.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.ui.resources.AppCompatResources;

public class TitleViewItem {
    /**
     * Null or empty means TitleView draws no badge.
     */
    private String badgeText;
    private Drawable iconDrawable;
    /**
     * 0 means unset; a non-zero id overrides text.
     */
    @StringRes private int textResId = 0;
    private String text = "";
    /**
     * 0 means unset; a non-zero id overrides iconDrawable.
     */
    @DrawableRes private int iconResId = 0;
    /**
     * -1 means no tint of its own, so TitleView falls back to its view tint.
     */
    @ColorInt private int tintColor = -1;

    public TitleViewItem(@StringRes int textResId, @DrawableRes int iconResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    public TitleViewItem(@StringRes int textResId, String badgeText, @DrawableRes int iconResId) {
        this.textResId = textResId;
        this.badgeText = badgeText;
        this.iconResId = iconResId;
    }

    public TitleViewItem(String text, @DrawableRes int iconResId) {
        this.text = text;
        this.iconResId = iconResId;
    }

    public TitleViewItem(String text, @DrawableRes int iconResId, @ColorInt int tintColor) {
        this.text = text;
        this.iconResId = iconResId;
        this.tintColor = tintColor;
    }

    public TitleViewItem(String text, Drawable iconDrawable) {
        this.text = text;
        this.iconDrawable = iconDrawable;
    }

    String getBadgeText() {
        return badgeText;
    }

    /**
     * If AppCompatResources throws NotFoundException for the id, ContextCompat is tried with the
     * same id, and any failure there propagates.
     */
    public Drawable getIcon(Context context) {
        if (iconResId != 0) {
            try {
                return AppCompatResources.getDrawable(context, iconResId);
            } catch (Resources.NotFoundException e) {
                return ContextCompat.getDrawable(context, iconResId);
            }
        } else {
            return iconDrawable;
        }
    }

    public int getTintColor() {
        return tintColor;
    }

    /**
     * Returns "" when built from neither a string resource nor text; TitleView compares the result
     * with "menu".
     */
    public String getText(Context context) {
        if (textResId != 0) {
            return context.getString(textResId);
        }
        return text;
    }
}
