/*
 * Only afterTextChanged acts; defaults are 16 digits separated by spaces, and
 * CardUtils.groupDigits inserts the separator.
 */
package app.text.format;

import android.text.Editable;
import android.text.TextWatcher;
import app.util2.CardUtils;

/**
 * Keeps only digits, up to maxDigits, and groups them with the given separator
 */
public class DigitGroupingWatcher implements TextWatcher {
    private final int maxDigits;
    private final char separator;
    private boolean updating;

    public DigitGroupingWatcher() {
        this(16, ' ');
    }

    public DigitGroupingWatcher(int maxDigits, char separator) {
        this.maxDigits = maxDigits;
        this.separator = separator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // updating is set while s.replace runs, because that replace calls this watcher again and
        // would otherwise recurse.
        if (updating) {
            return;
        }
        updating = true;
        if (s.length() > 0) {
            // Every non-digit, including separators inserted earlier, is dropped and the digits
            // cut to maxDigits, e.g. 20 typed digits keep the first 16; an empty field is left
            // untouched.
            String digits = s.toString().replaceAll("[^0-9]", "");
            if (digits.length() > maxDigits) {
                digits = digits.substring(0, maxDigits);
            }

            String result = CardUtils.groupDigits(digits, separator);
            s.replace(0, s.length(), result);
        }
        updating = false;
    }
}
