/*
 * Turns a FeedbackSolution into a list row. The row shows only the title, keeps the whole solution
 * for the click that opens the detail screen, and uses the topic icon, which loadSolutions shares
 * across all rows.
 */
package ua.renlalix.cb.ui.feedback;

import android.graphics.drawable.Drawable;

/**
 * A solution row; it shows the solution's title.
 */
public class SolutionItem implements FeedbackListItem {

    private final FeedbackSolution solution;
    private final Drawable icon;

    public SolutionItem(FeedbackSolution solution, Drawable icon) {
        this.solution = solution;
        this.icon = icon;
    }

    public FeedbackSolution getSolution() {
        return solution;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public String getText() {
        return solution.getTitle();
    }
}
