/*
 * An immutable pair that FeedbackViewModel.loadSolutions builds from the same index of two string
 * arrays; onClickFeedbackSolution passes both strings to SolutionDetailFragment.
 */
package ua.renlalix.cb.ui.feedback;

/**
 * One solution of a feedback topic: the title shown in the list and the text of its detail screen.
 */
public class FeedbackSolution {

    private final String title;
    private final String description;

    public FeedbackSolution(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
