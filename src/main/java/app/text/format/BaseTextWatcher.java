/*
 * Gives beforeTextChanged and onTextChanged empty bodies, leaving afterTextChanged abstract. A
 * subclass overrides the other two only if it needs them.
 */
package app.text.format;

import android.text.TextWatcher;

/**
 * TextWatcher that ignores the before and during changes; subclasses react in afterTextChanged.
 */
public abstract class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
