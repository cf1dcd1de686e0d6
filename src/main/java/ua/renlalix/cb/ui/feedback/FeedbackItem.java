/*
 * An immutable row for one feedback topic, built in FeedbackViewModel.onInit from the topic's icon
 * and title resources. It keeps the FeedbackType, so a tapped row can be traced back to the topic
 * that onClickFeedbackType routes on.
 */
package ua.renlalix.cb.ui.feedback;

import android.graphics.drawable.Drawable;

/**
 * A feedback topic row.
 */
public class FeedbackItem implements FeedbackListItem {

    private final FeedbackType type;
    private final Drawable icon;
    private final String text;

    public FeedbackItem(FeedbackType type, Drawable icon, String text) {
        this.type = type;
        this.icon = icon;
        this.text = text;
    }

    public FeedbackType getType() {
        return type;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public String getText() {
        return text;
    }
}
