package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Read-only field: a value with its hint, and below it a helper text or an error. While the value
 * is empty the hint stands in its place; once filled, the hint moves above it as a small label.
 */
public class HintContentView extends LinearLayout {

    private final TextView hintText;
    private final TextView contentText;
    private final TextView bottomText;

    private CharSequence hint;
    private CharSequence helperText;
    private CharSequence error;
    private boolean errorEnabled = true;
    private ColorStateList filledHintTextColor;
    private final ColorStateList helperTextColor;

    public HintContentView(Context context) {
        this(context, null);
    }

    public HintContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintText = new TextView(context);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bottomText = new TextView(context);
        bottomText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        helperTextColor = bottomText.getTextColors();
        addView(hintText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bottomText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateHint();
        updateBottomText();
    }

    public void setText(CharSequence text) {
        contentText.setText(text);
        updateHint();
    }

    /** Watches the value (not the hint or the helper text). */
    public void addTextChangedListener(TextWatcher watcher) {
        contentText.addTextChangedListener(watcher);
    }

    public String getText() {
        return contentText.getText().toString();
    }

    public void clearText() {
        setText(null);
    }

    public void clear() {
        clearText();
    }

    public void setTextColor(int color) {
        contentText.setTextColor(color);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        updateHint();
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
        updateBottomText();
    }

    /** Shows the error in place of the helper text; null clears it. */
    public void setError(CharSequence error) {
        this.error = error;
        updateBottomText();
    }

    public CharSequence getError() {
        return error;
    }

    /** With errors disabled, the error is cleared and the helper text shows again. */
    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) {
            error = null;
        }
        updateBottomText();
    }

    /** Drawable at the end of the value; 0 removes it. */
    public void setDrawableEnd(int drawableResId) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(contentText, 0, 0, drawableResId, 0);
    }

    public void setDrawableTint(ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(contentText, tint);
    }

    public static void setDrawableTint(HintContentView view, ColorStateList tint) {
        view.setDrawableTint(tint);
    }

    /** Colour of the hint label shown above a filled value. */
    public void setFilledHintTextColor(ColorStateList color) {
        filledHintTextColor = color;
        updateHint();
    }

    public static void setFilledHintTextColor(HintContentView view, ColorStateList color) {
        view.setFilledHintTextColor(color);
    }

    public void setMultilineEnabled(boolean enabled) {
        contentText.setSingleLine(!enabled);
        contentText.setEllipsize(enabled ? null : TextUtils.TruncateAt.END);
    }

    public void setMaxLines(int maxLines) {
        contentText.setMaxLines(maxLines);
    }

    private void updateHint() {
        boolean filled = !TextUtils.isEmpty(contentText.getText());
        contentText.setHint(filled ? null : hint);
        hintText.setText(hint);
        hintText.setVisibility(filled && !TextUtils.isEmpty(hint) ? View.VISIBLE : View.GONE);
        if (filledHintTextColor != null) {
            hintText.setTextColor(filledHintTextColor);
        }
    }

    private void updateBottomText() {
        if (errorEnabled && !TextUtils.isEmpty(error)) {
            bottomText.setText(error);
            bottomText.setTextColor(Color.RED);
            bottomText.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(helperText)) {
            bottomText.setText(helperText);
            bottomText.setTextColor(helperTextColor);
            bottomText.setVisibility(View.VISIBLE);
        } else {
            bottomText.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the user type the value in place (the payment form's manual recipient input); the
     * value then works like an edit text.
     */
    public void setManualEditable(boolean editable) {
        contentText.setText(contentText.getText(), editable ? TextView.BufferType.EDITABLE : TextView.BufferType.NORMAL);
        contentText.setKeyListener(editable ? android.text.method.TextKeyListener.getInstance() : null);
        contentText.setMovementMethod(editable ? android.text.method.ArrowKeyMovementMethod.getInstance() : null);
        contentText.setFocusable(editable);
        contentText.setFocusableInTouchMode(editable);
        contentText.setCursorVisible(editable);
    }

    /** The view holding the value, for text listeners in manual input. */
    public TextView getEditText() {
        return contentText;
    }

    public void setEditTextInputType(int type) {
        contentText.setInputType(type);
    }

    public void setEditTextFilters(android.text.InputFilter[] filters) {
        contentText.setFilters(filters);
    }

    /** Sets the value keeping the cursor and selection where they are. */
    public void setTextKeepState(CharSequence text) {
        contentText.setTextKeepState(text);
        updateHint();
    }

    /** Drawable at the end of the value; null removes it. */
    public void setDrawableEnd(android.graphics.drawable.Drawable drawable) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(contentText, null, null, drawable, null);
    }
}
