/*
 * Lets one list show both FeedbackItem topics and SolutionItem solutions through the same two
 * getters.
 */
package ua.renlalix.cb.ui.feedback;

import android.graphics.drawable.Drawable;

/**
 * A row of the feedback lists (feedback types and solutions): an icon and a text.
 */
public interface FeedbackListItem {

    Drawable getIcon();

    String getText();
}
