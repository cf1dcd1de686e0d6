/*
 * Rewrites an EditText's content after every edit: it runs the whole current text through
 * applyMask and replaces it only when the result differs. The editing flag stops the replacement,
 * which fires this watcher again, from being masked a second time. The same EditText must be the
 * one this watcher is attached to, since the cursor is moved on it.
 */
package app.text.mask;

import android.text.Editable;
import android.widget.EditText;

import app.text.format.BaseTextWatcher;

/**
 * Keeps the field's text in the shape of a mask: in the mask '9' takes a digit, 'А' (or 'A')
 * takes a letter, any other character is put in as it stands. Characters that fit no slot are
 * dropped and the text is cut at the mask's length.
 */
public class MaskTextWatcher extends BaseTextWatcher {

    private final String mask;
    private final EditText editText;
    /**
     * True only while this watcher replaces the text; the nested afterTextChanged call made by
     * replace returns at once.
     */
    private boolean editing;

    public MaskTextWatcher(String mask, EditText editText) {
        this.mask = mask;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String masked = applyMask(s.toString());
        // Skipping an unchanged result avoids a needless replace and keeps the cursor where the
        // user left it.
        if (!masked.equals(s.toString())) {
            editing = true;
            s.replace(0, s.length(), masked);
            // After a rewrite the cursor goes to the end, because inserted literals and dropped
            // characters shift positions.
            editText.setSelection(s.length());
            editing = false;
        }
    }

    private String applyMask(String text) {
        StringBuilder result = new StringBuilder();
        int maskIndex = 0;
        // Stops at the end of the text or of the mask, whichever comes first. For mask "99-99" and
        // text "1234", the result is "12-34". A trailing literal is added only once a later
        // character arrives, so "12" stays "12".
        for (int i = 0; i < text.length() && maskIndex < mask.length(); i++) {
            char c = text.charAt(i);
            char slot = mask.charAt(maskIndex);
            if (slot == '9' || isLetterSlot(slot)) {
                // A character that does not fit its slot is skipped without advancing maskIndex,
                // so with mask "99" the text "1a2" becomes "12".
                if (fits(slot, c)) {
                    result.append(slot == '9' ? c : Character.toUpperCase(c));
                    maskIndex++;
                }
            } else {
                result.append(slot);
                maskIndex++;
                if (c != slot) {
                    // Handles a literal slot when the typed character is not that literal. The
                    // literal has been inserted, and stepping i back retries the same character
                    // against the next slot; for example, the '3' in "123" under mask "99-9" ends
                    // up after the '-'.
                    i--;
                }
            }
        }
        return result.toString();
    }

    private static boolean isLetterSlot(char slot) {
        return slot == 'А' || slot == 'A';
    }

    private static boolean fits(char slot, char c) {
        return slot == '9' ? Character.isDigit(c) : Character.isLetter(c);
    }
}
