/*
 * Input filter that strips whitespace from inserted text, keeping a Spanned result when the source
 * was Spanned.
 */
package app.text.format;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;

public class WhitespaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean checkForSpace = false;

        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                checkForSpace = true;
            }
        }
        
        if (checkForSpace) {
            // Returns the whole source with every whitespace run removed; the null below accepts
            // the insertion unchanged.
            CharSequence out = source.toString().replaceAll("\\s+", "");

            if (source instanceof Spanned && !(out instanceof Spanned)) {
                out = new SpannableString(out);
            }
            return out;
        }
        return null;
    }
}
