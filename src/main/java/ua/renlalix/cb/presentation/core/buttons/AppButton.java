/*
 * MaterialButton subclass that adds no behavior. Its three constructors pass straight through, so
 * it can be created in code or inflated from XML, with or without a default style attribute.
 */
package ua.renlalix.cb.presentation.core.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * Base button based on MaterialButton
 */
public class AppButton extends MaterialButton {

    public AppButton(Context context) {
        super(context);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
