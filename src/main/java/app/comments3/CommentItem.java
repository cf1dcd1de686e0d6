/*
 * Read-only view of a comment: styled body text plus a plain header string.
 */
package app.comments3;

import android.text.Spanned;

public interface CommentItem {
    Spanned getText();
    String getHeader();
}
