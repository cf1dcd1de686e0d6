/*
 * Robolectric tests that walk the feedback module's screens through their views. openFeedback
 * starts the home activity, selects a company and opens the FEEDBACK module on the bridge, then
 * waits first for the container fragment and then for the topic list inside it. clickRow lays out
 * a screen's list and clicks the row holding a given text. hasText and find search the view tree
 * depth first. One test follows a problem topic to a solution's text; the other sends a proposal
 * and reads the chooser intent the activity started.
 */
package app.feedback.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback (jobs-ui 16): the "feedback" module lists the topics; a topic with solutions shows
 * them and each solution's text, one without opens the message form, which hands the text to a
 * mail app.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Assigned by openFeedback and read afterwards for strings, resources and the shadow's record
     * of started activities. Every test must call openFeedback first.
     */
    private HomeActivity activity;

    private FeedbackFragment openFeedback() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        bridge.selectCompany(company);
        // The topic list is awaited only after its container has appeared, each for up to 3000 ms.
        bridge.openModule(NativeModule.FEEDBACK, company);
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FeedbackContainerFragment.class, 3000));
        return Ui.await(activity.getSupportFragmentManager(), FeedbackFragment.class, 3000);
    }

    /** Clicks the row of the screen's list that shows the text. */
    private static void clickRow(View view, String text) {
        // Takes the first RecyclerView found depth first in the screen.
        RecyclerView list = find(view, RecyclerView.class);
        // Rows exist as child views only after measure and layout. The 1000 by 2000 size bounds
        // which rows are created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Only rows laid out inside that area are searched. If no row holds the text, an
        // AssertionError naming it is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                // Gives the click's fragment transaction time to run before the caller awaits the
                // next screen.
                Ui.idle(500);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares by characters, so a TextView holding spanned text still matches a
        // plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so the first match in tree order wins:
        // for the email form, the first EditText and the first MaterialButton. Returns null when
        // nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aProblemTopicShowsItsSolutionsAndASolutionItsText() {
        FeedbackFragment topics = openFeedback();

        clickRow(topics.requireView(), activity.getString(ua.renlalix.cb.R.string.feedback_type_problem));
        FeedbackSolutionFragment solutions = Ui.await(activity.getSupportFragmentManager(), FeedbackSolutionFragment.class, 2000);
        // The titles and texts arrays are read at the same index. Clicking the second title must
        // show the second text, which ties each row to its own detail.
        String[] titles = activity.getResources().getStringArray(ua.renlalix.cb.R.array.feedback_problem_solution_titles);
        clickRow(solutions.requireView(), titles[1]);

        SolutionDetailFragment detail = Ui.await(activity.getSupportFragmentManager(), SolutionDetailFragment.class, 2000);
        String text = activity.getResources().getStringArray(ua.renlalix.cb.R.array.feedback_problem_solution_texts)[1];
        assertTrue(hasText(detail.requireView(), text));
    }

    @Test
    public void aProposalIsHandedToAMailAppWithItsTopic() {
        FeedbackFragment topics = openFeedback();
        // A device has the system's app chooser; Robolectric's package manager knows no activity for it.
        ComponentName chooserActivity = new ComponentName("android", "ChooserActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooserActivity);
        // With this filter, an ACTION_CHOOSER intent resolves to the added activity in
        // Robolectric's package manager.
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooserActivity, chooserFilter);

        clickRow(topics.requireView(), activity.getString(ua.renlalix.cb.R.string.feedback_type_proposal));
        FeedbackEmailFragment form = Ui.await(activity.getSupportFragmentManager(), FeedbackEmailFragment.class, 2000);
        find(form.requireView(), EditText.class).setText("Please add dark icons");
        // The first MaterialButton in the form is the one clicked to send.
        find(form.requireView(), com.google.android.material.button.MaterialButton.class).performClick();
        Ui.idle(500);

        // The start-up permission request came first.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Skips earlier started activities until one with ACTION_CHOOSER appears. If none does,
        // chooser ends as null and the assertion below fails.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        // The chooser carries the mail intent in EXTRA_INTENT. The typed text must be its
        // EXTRA_TEXT, and the chosen topic's title its EXTRA_SUBJECT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Please add dark icons", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(ua.renlalix.cb.R.string.feedback_type_proposal), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
