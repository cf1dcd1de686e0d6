/*
 * Immutable pair of a header and styled text. The String constructor wraps the text in a
 * SpannableString, so both constructors store a Spanned.
 */
package ua.renlalix.cb.domain.models;

import android.text.SpannableString;
import android.text.Spanned;

public class Comment {

    private final String header;
    private final Spanned text;

    public Comment(String header, String text) {
        this.header = header;
        this.text = new SpannableString(text);
    }

    public Comment(String header, Spanned text) {
        this.header = header;
        this.text = text;
    }

    public String getHeader() {
        return header;
    }

    public Spanned getText() {
        return text;
    }
}
