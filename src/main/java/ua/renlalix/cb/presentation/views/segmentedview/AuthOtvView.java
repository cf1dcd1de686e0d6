/*
 * Customises the fields of a segmented numeric code input. The constructor reads text, hint and
 * tint colours from XML into fields, falling back to defaults. createEditText, which SegmentedView
 * calls while building each segment, reads those fields, so the setters affect only segments
 * created after the call. The remaining public methods map the confirmation screens' names onto
 * setup, reset and focusFirst. showError and clearInput add and remove an error background tint on
 * the whole view.
 */
package ua.renlalix.cb.presentation.views.segmentedview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.res.ColorIds;
import app.res.Styleables;

import java.lang.reflect.Field;

public class AuthOtvView extends SegmentedView {

    private int textColor;
    private int textColorHint;
    private int tintColor;

    public AuthOtvView(Context context) {
        this(context, null);
    }

    public AuthOtvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthOtvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before setup builds any segment, because createEditText reads the three colour
        // fields filled here.
        readAttributes(context, attrs);

    }

    private void readAttributes(Context context, AttributeSet attrs) {

        final int defaultTextColor = ContextCompat.getColor(context, ColorIds.textIconPrimaryLight);
        final int defaultTextColorHint = ContextCompat.getColor(context, ColorIds.blueLightLight);
        final int defaultTint = ContextCompat.getColor(context, ColorIds.blueLightLight);

        // A null attrs, as from the one-argument constructor, means all three colours take their
        // defaults.
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.AuthOtvView);
            try {

                textColor = typedArray.getColor(Styleables.AuthOtvView_android_textColor, defaultTextColor);
                textColorHint = typedArray.getColor(Styleables.AuthOtvView_android_textColorHint, defaultTextColorHint);
                tintColor = typedArray.getColor(Styleables.AuthOtvView_android_tint, defaultTint);

            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading a colour
                // throws.
                typedArray.recycle();
            }
        } else {

            textColor = defaultTextColor;
            textColorHint = defaultTextColorHint;
            tintColor = defaultTint;
        }
    }

    // Tints the cursor through TextView's private fields; failures are ignored.
    private static void setCursorTint(EditText editText, int color) {
        try {
            // Reads the resource id of the cursor drawable already set on the field, so the tinted
            // copies keep its shape.
            final Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            final int resInt = mCursorDrawableRes.getInt(editText);

            final Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            final Object editor = mEditor.get(editText);

            final Class editorClass = editor.getClass();
            final Field mCursorDrawable = editorClass.getDeclaredField("mCursorDrawable");
            mCursorDrawable.setAccessible(true);
            // Fills an array of two drawables, each loaded fresh from that resource and filtered
            // with SRC_IN, which keeps the drawable's alpha shape and replaces its colour.
            final Drawable[] drawableForCursor = new Drawable[2];
            drawableForCursor[0] = editText.getContext().getResources().getDrawable(resInt);
            drawableForCursor[1] = editText.getContext().getResources().getDrawable(resInt);
            drawableForCursor[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawableForCursor[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            mCursorDrawable.set(editor, drawableForCursor);
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected EditText createEditText() {

        final AppCompatEditText editText = new AppCompatEditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setTextColor(textColor);

        // tintColor reaches the cursor only below Q; from Q on, the cursor drawable is set to null
        // instead of being tinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(null);
        } else {
            setCursorTint(editText, tintColor);
        }

        editText.setHintTextColor(textColorHint);

        // theme was set by setupSegments before any segment is created, so it is available here;
        // dark themes get the brownish grey underline tint.
        ViewCompat.setBackgroundTintList(editText, ContextCompat.getColorStateList(getContext(), theme.isDarkTheme() ? ColorIds.brownishGrey : ColorIds.veryLightPink));
        return editText;
    }

    /**
     * Stores only the default colour of the state list, so other state colours are dropped, and
     * only segments created afterwards use it.
     */
    public void setTextColor(ColorStateList textColorAttr) {
        textColor = textColorAttr.getDefaultColor();
    }

    public void setTextColorHint(ColorStateList textColorHintAttr) {
        textColorHint = textColorHintAttr.getDefaultColor();
    }

    public void setTint(ColorStateList textCursorTintAttr) {
        tintColor = textCursorTintAttr.getDefaultColor();
    }

    /**
     * The names the confirmation screens use for setup, reset and focusFirst.
     */
    public void setBlocks(theme.ThemeManager themeManager, app.blocks.BlockRange[] blocks) {
        setup(themeManager, blocks);
    }

    /**
     * Removes the tint that showError put on this view, then empties and rebinds the segments.
     */
    public void clearInput() {
        ViewCompat.setBackgroundTintList(this, null);
        reset();
    }

    public void clearCode() {
        clearInput();
    }

    public void focusInput() {
        focusFirst();
    }

    /**
     * Tints the code field with the theme's error colour after a wrong code; the next clear
     * removes the tint.
     */
    public void showError() {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(theme.getColors().getErrorColor()));
    }
}
