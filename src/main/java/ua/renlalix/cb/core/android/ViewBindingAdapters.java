/*
 * Data binding adapters and plain static helpers that apply colours, tints and rounded backgrounds
 * to views. Layouts call the @BindingAdapter methods for the named attributes. The unannotated
 * helpers below them are aliases that forward to those adapters or call the same setters, so a
 * change to an adapter also changes each alias routed through it. Each call builds a fresh
 * GradientDrawable for rounded backgrounds, with both gradient stops set to one colour so it draws
 * a solid fill. The corner radius and stroke width come from dimension resources.
 */
package ua.renlalix.cb.core.android;

import android.content.res.ColorStateList;
import app.res.DimenRes;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import ua.renlalix.cb.core.android.views.CircularProgressBar;

public class ViewBindingAdapters {

    @BindingAdapter("progress:tint")
    public static void bindProgressColor(CircularProgressBar view, @ColorInt int color) {
        view.setProgressColor(color);
    }

    /**
     * The two android:tint adapters differ only in view type, and data binding picks the one that
     * matches the view. SRC_IN replaces the drawable's colours with the given colour while keeping
     * its alpha.
     */
    @BindingAdapter("android:tint")
    public static void bindImageButtonTint(AppCompatImageButton view, @ColorInt int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter("android:tint")
    public static void bindImageViewTint(AppCompatImageView view, @ColorInt int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * There are two button:tint overloads, and data binding chooses by the bound value's type. An
     * int is wrapped in a one-colour ColorStateList, so every state gets the same tint.
     */
    @BindingAdapter("button:tint")
    public static void bindButtonTintColor(MaterialButton button, @ColorInt int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @BindingAdapter("button:tint")
    public static void bindButtonTintList(MaterialButton button, ColorStateList color) {
        button.setBackgroundTintList(color);
    }

    @BindingAdapter("extendedFab:tint")
    public static void bindExtendedFabTint(ExtendedFloatingActionButton button, @ColorInt int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @BindingAdapter("fab:tint")
    public static void bindFabTint(FloatingActionButton button, @ColorInt int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * TextViewCompat applies the compound drawable tint on API levels where TextView lacks its own
     * setter.
     */
    @BindingAdapter("android:drawableTint")
    public static void bindCompoundDrawableTint(TextView view, ColorStateList color) {
        TextViewCompat.setCompoundDrawableTintList(view, color);
    }

    @BindingAdapter("app:srcCompat")
    public static void bindImageDrawable(AppCompatImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter("required:tint")
    public static void bindEndIconTint(TextInputLayout view, @ColorInt int color) {
        view.setEndIconTintList(ColorStateList.valueOf(color));
    }

    /**
     * With requireAll = false, either attribute can be bound alone, and the unset one arrives as
     * the int default 0. A missing stroke_color therefore draws a transparent stroke, and a
     * missing rounded_background gives a transparent fill.
     */
    @BindingAdapter(value = {"rounded_background", "stroke_color"}, requireAll = false)
    public static void bindRoundedBackgroundWithStroke(View view, @ColorInt int color, @ColorInt int strokeColor) {
        int[] colors = {color, color};

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gd.setCornerRadius(view.getResources().getDimension(DimenRes.rounded_background_radius));
        // getDimension keeps a fractional radius, while getDimensionPixelSize rounds the stroke
        // width to whole pixels, at least 1 for a non-zero dimension.
        gd.setStroke(view.getResources().getDimensionPixelSize(DimenRes.card_background_stroke_width), strokeColor);
        view.setBackground(gd);
    }

    @BindingAdapter("rounded_background_12dp")
    public static void bindRoundedBackground12dp(View view, @ColorInt int color) {
        int[] colors = {color, color};

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // Same solid rounded fill with no stroke, using the 12dp radius; the 4dp variant below
        // differs only in its radius resource.
        gd.setCornerRadius(view.getResources().getDimension(DimenRes.rounded_background_radius_12dp));
        view.setBackground(gd);
    }

    @BindingAdapter("rounded_background_4dp")
    public static void bindRoundedBackground4dp(View view, @ColorInt int color) {
        int[] colors = {color, color};

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gd.setCornerRadius(view.getResources().getDimension(DimenRes.rounded_background_radius_4dp));
        view.setBackground(gd);
    }

    @BindingAdapter("android:textColor")
    public static void bindTextColor(TextView view, ColorStateList color) {
        view.setTextColor(color);
    }

    /**
     * Sets both the unfocused and the focused hint colour, so the hint uses one colour list
     * whether or not the field has focus.
     */
    @BindingAdapter("hintTextColor")
    public static void bindHintTextColors(TextInputLayout textInputLayout, ColorStateList textColor) {
        textInputLayout.setDefaultHintTextColor(textColor);
        textInputLayout.setHintTextColor(textColor);
    }

    /**
     * A FloatingActionButton is an ImageView, so this filter tints its icon, not the background
     * that fab:tint sets.
     */
    @BindingAdapter("fabColorFilter")
    public static void bindFabColorFilter(FloatingActionButton view, @ColorInt int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter(value = {"rounded_background_top"}, requireAll = false)
    public static void bindTopRoundedBackground(View view, @ColorInt int color) {
        int[] colors = {color, color};

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // One radius serves as both x and y of each corner, and the radii array holds x,y pairs
        // for top-left, top-right, bottom-right and bottom-left, in that order.
        float radius = view.getResources().getDimension(DimenRes.rounded_background_radius);
        // only the top corners are rounded
        gd.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        view.setBackground(gd);
    }

    public static void setImageTint(ImageView view, @ColorInt int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void setTint(ImageView view, @ColorInt int color) {
        setImageTint(view, color);
    }

    public static void setImageButtonTint(AppCompatImageButton view, @ColorInt int color) {
        bindImageButtonTint(view, color);
    }

    public static void setProgressColor(CircularProgressBar view, @ColorInt int color) {
        bindProgressColor(view, color);
    }

    /**
     * setButtonTint, bindMaterialButtonColor and setBackgroundTintColor all reach
     * bindButtonTintColor, which replaces the button's background tint with one colour for every
     * state.
     */
    public static void setButtonTint(MaterialButton button, @ColorInt int color) {
        bindButtonTintColor(button, color);
    }

    public static void bindMaterialButtonColor(MaterialButton button, @ColorInt int color) {
        bindButtonTintColor(button, color);
    }

    public static void setBackgroundTintColor(MaterialButton button, @ColorInt int color) {
        bindButtonTintColor(button, color);
    }

    public static void setButtonTintList(MaterialButton button, ColorStateList color) {
        bindButtonTintList(button, color);
    }

    public static void setBackgroundTintList(MaterialButton button, ColorStateList color) {
        bindButtonTintList(button, color);
    }

    public static void bindBackgroundTintList(MaterialButton button, ColorStateList color) {
        bindButtonTintList(button, color);
    }

    /**
     * Tints the view's own background; on a MaterialButton this reaches its background tint.
     */
    public static void bindBackgroundTint(View view, ColorStateList color) {
        // ViewCompat routes the call to the platform setter, or on older API levels to views that
        // support a tintable background.
        ViewCompat.setBackgroundTintList(view, color);
    }

    public static void setBackgroundTint(View view, @ColorInt int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * Ripple, stroke and text colours are set directly on the MaterialButton; the stroke shows
     * only where the button has a non-zero stroke width.
     */
    public static void setRippleColor(MaterialButton button, ColorStateList color) {
        button.setRippleColor(color);
    }

    public static void setStrokeColor(MaterialButton button, @ColorInt int color) {
        button.setStrokeColor(ColorStateList.valueOf(color));
    }

    public static void setButtonTextColor(MaterialButton button, ColorStateList color) {
        button.setTextColor(color);
    }

    public static void bindTextColorList(TextView view, ColorStateList color) {
        view.setTextColor(color);
    }

    public static void setDrawableTint(TextView view, ColorStateList color) {
        bindCompoundDrawableTint(view, color);
    }

    public static void setCompoundDrawablesTintList(TextView view, ColorStateList color) {
        bindCompoundDrawableTint(view, color);
    }

    /**
     * setBackgroundColor replaces any non-colour background, so a rounded background set earlier
     * is lost. These three helpers behave the same way.
     */
    public static void bindBackgroundColor(View view, @ColorInt int color) {
        view.setBackgroundColor(color);
    }

    public static void setBackgroundColor(View view, @ColorInt int color) {
        view.setBackgroundColor(color);
    }

    public static void bindSurfaceColor(View view, @ColorInt int color) {
        view.setBackgroundColor(color);
    }

    /*
     * The two-colour forms below draw the rounded background with a stroke; a stroke colour of 0
     * is transparent, so those callers get a plain rounded fill.
     */
    public static void bindBackgroundColor(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
    }

    public static void setBackgroundColor(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
    }

    public static void setBackground(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
    }

    public static void setBackgroundColors(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
    }

    public static void setBackgroundAndStroke(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
    }

    public static void setStrokedBackground(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
    }

    public static void bindCardBackground(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
    }

    /**
     * accentColor becomes the stroke colour, so the accent shows only as the outline around the
     * panel fill.
     */
    public static void bindPanelColors(View view, @ColorInt int panelColor, @ColorInt int accentColor) {
        bindRoundedBackgroundWithStroke(view, panelColor, accentColor);
    }

    /**
     * The rounded, stroked background of a clickable block, under a ripple in the theme's
     * highlight colour and clipped to the same shape.
     */
    public static void bindRippleBackgroundColor(View view, @ColorInt int color, @ColorInt int strokeColor) {
        bindRoundedBackgroundWithStroke(view, color, strokeColor);
        Drawable content = view.getBackground();
        TypedValue highlight = new TypedValue();
        // With resolveRefs true, theme references are followed to the final value, and its data
        // field is taken as the ripple's ARGB colour.
        view.getContext().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, highlight, true);
        // The same drawable serves as both content and mask, and the mask's opaque pixels bound
        // where the ripple draws.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(highlight.data), content, content));
    }

}
