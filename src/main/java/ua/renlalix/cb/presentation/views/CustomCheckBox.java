/*
 * AppCompat check box plus static helpers that take the box as their first argument. The helpers
 * forward to its instance methods for button tint, checked-change listener and checked state.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Goes through CompoundButtonCompat so the button tint also applies below API 21.
     */
    public static void setButtonTintList(CustomCheckBox checkBox, ColorStateList colorStateList) {
        CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
    }

    /**
     * Alias of setButtonTintList.
     */
    public static void setColorStateList(CustomCheckBox checkBox, ColorStateList colorStateList) {
        setButtonTintList(checkBox, colorStateList);
    }

    public static void bindCheckedChangeListener(CustomCheckBox checkBox, OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public static void setChecked(CustomCheckBox checkBox, boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     * Only calls super. The listener replaces any earlier one, and null removes it.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
    }
}
