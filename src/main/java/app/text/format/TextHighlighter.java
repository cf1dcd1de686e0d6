/*
 * Marks the first case-insensitive match of a pattern in a TextView by rebuilding its text with
 * one span, after removing all existing character styles.
 */
package app.text.format;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.widget.TextView;

public class TextHighlighter {

    public static void highlightWithColor(TextView editText, String pattern, int colorId) {
        // colorId goes straight to BackgroundColorSpan as its color value.
        applySpan(editText, pattern, new BackgroundColorSpan(colorId));
    }


    public static void applySpan(TextView textview, String pattern, Object spanObj) {
        SpannableString spannableString =
                new SpannableString(textview.getText());

        CharacterStyle[] spans = spannableString.getSpans(
                0,
                spannableString.length(),
                CharacterStyle.class);

        for (CharacterStyle span : spans) {
            spannableString.removeSpan(span);
        }
        // Spans are removed only from the copy, so with a null pattern the view is never updated
        // and keeps its old spans.
        if (pattern != null) {
            int start = spannableString.toString().toLowerCase().indexOf(pattern.toLowerCase());

            int end = start + pattern.length();
            // No match leaves start at -1; the text is still reset, now without any highlight.
            if (start != -1) {
                spannableString.setSpan(
                        spanObj,
                        start,
                        end,
                        SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textview.setText(spannableString);
        }
    }
}
