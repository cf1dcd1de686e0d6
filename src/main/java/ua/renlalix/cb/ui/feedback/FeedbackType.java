/*
 * Fixes the feedback topics and their resource ids. FeedbackViewModel.onInit walks values(), so
 * the topic rows appear in declaration order, and moving a constant moves its row. A zero in the
 * solution-array fields marks a topic without solutions, and only the titles field is tested for
 * that.
 */
package ua.renlalix.cb.ui.feedback;

import ua.renlalix.cb.R;

/**
 * The feedback topics of the feedback list. Each topic has a title, an icon and the solutions
 * shown for it (a string-array of titles and one of texts, in the same order); RATE_APP opens the
 * rate screen instead.
 */
public enum FeedbackType {
    RATE_APP(R.string.feedback_type_rate_app, R.drawable.ic_rate, 0, 0),
    PROBLEM(R.string.feedback_type_problem, R.drawable.ic_error_black_24dp,
            R.array.feedback_problem_solution_titles, R.array.feedback_problem_solution_texts),
    PROPOSAL(R.string.feedback_type_proposal, R.drawable.ic_info_black_24dp, 0, 0);

    /**
     * Argument key under which the feedback screens pass the type.
     */
    public static final String TAG = FeedbackType.class.getCanonicalName();

    private final int titleRes;
    private final int iconRes;
    private final int solutionTitlesRes;
    private final int solutionTextsRes;

    FeedbackType(int titleRes, int iconRes, int solutionTitlesRes, int solutionTextsRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.solutionTitlesRes = solutionTitlesRes;
        this.solutionTextsRes = solutionTextsRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * 0 when the topic has no solutions; the user then writes to the bank directly.
     */
    public int getSolutionTitlesRes() {
        return solutionTitlesRes;
    }

    /**
     * This is read only when getSolutionTitlesRes is non-zero. The two arrays pair up by index and
     * the shorter one limits the rows: three titles and two texts give two solutions.
     */
    public int getSolutionTextsRes() {
        return solutionTextsRes;
    }
}
