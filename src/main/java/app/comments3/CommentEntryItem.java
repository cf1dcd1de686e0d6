/*
 * Adapts a domain Comment to the CommentItem interface, reading text and header straight from the
 * wrapped comment on every call.
 */
package app.comments3;

import android.text.Spanned;

import ua.renlalix.cb.domain.models.Comment;

public class CommentEntryItem implements CommentItem {

    private final Comment comment;

    public CommentEntryItem(Comment comment) {
        this.comment = comment;
    }

    @Override
    public Spanned getText() {
        return comment.getText();
    }

    @Override
    public String getHeader() {
        return comment.getHeader();
    }
}
