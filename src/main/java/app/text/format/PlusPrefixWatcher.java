/*
 * Forces a field to hold exactly one leading plus followed by the rest of the text, clipped to
 * maxLength characters.
 */
package app.text.format;

import android.text.Editable;

public class PlusPrefixWatcher extends BaseTextWatcher {
    private final int maxLength;
    private boolean editing;

    public PlusPrefixWatcher() {
        // The default limit of 13 counts the plus itself.
        this(13);
    }

    public PlusPrefixWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // editing blocks the callback that s.replace triggers from re-entering; e.g. 38+0 becomes
        // +380.
        if (editing) {
            return;
        }
        editing = true;
        String src = s.toString();

        // Remove additional pluses
        if (src.contains("+")) {
            src = src.replaceAll("\\+", "");
        }
        src = "+" + src;

        // Remove extra symbols
        if (src.length() > maxLength) {
            src = src.substring(0, maxLength);
        }

        s.replace(0, s.length(), src);
        editing = false;
    }
}
