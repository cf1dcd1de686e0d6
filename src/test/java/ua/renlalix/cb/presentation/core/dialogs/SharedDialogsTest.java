/*
 * Shows each shared dialog over a newly launched HomeActivity under Robolectric and drives it the
 * way a user would. open registers a fragment-result listener for the request key, and the dialog
 * is shown on the activity's FragmentManager. Views are found by walking the visible view tree,
 * then a button is pressed and the looper is advanced so the result reaches results. Each test
 * checks that exactly one result arrived, and most also check that the dialog was dismissed.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.dialog2.InputDialogFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Shared dialogs (jobs-core 3.9): each is shown over HomeActivity, injected by the activity's
 * graph, and answers under the caller's request key when the user presses its button.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * BaseDialogFragment's PerformanceMonitor posts a frame callback on every frame; Robolectric
     * runs frame callbacks at once unless its Choreographer is paused, which never ends. Paused,
     * frames come every 16 ms of the looper clock, as vsync does on a device.
     */
    @Before
    public void frames() {
        // Set before open launches the activity, so the dialog's first frame callbacks already run
        // on the 16 ms clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Replaced on every open; it is also the lifecycle owner of the result listener.
     */
    private HomeActivity activity;
    /**
     * Every Bundle delivered under the test's request key, in order; one click should add exactly
     * one.
     */
    private final List<Bundle> results = new ArrayList<>();

    private FragmentManager open(String requestKey) {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Registered before the dialog is shown, so the result set when the button is pressed is
        // delivered here.
        fm.setFragmentResultListener(requestKey, activity, (key, result) -> results.add(result));
        return fm;
    }

    /**
     * Depth-first, pre-order walk that collects visible views of the given type in tree order, so
     * index 0 is the first such view found from the root.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Presses the first visible MaterialButton whose text equals text, then idles 500 ms so the
     * click, the result and the dismissal are processed; it throws AssertionError if no button
     * matches.
     */
    private static void click(DialogFragment dialog, String text) {
        for (MaterialButton button : views(dialog.requireView(), MaterialButton.class, new ArrayList<>())) {
            if (text.contentEquals(button.getText())) {
                button.performClick();
                Ui.idle(500);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void messageDialogAnswersTheConfirmButtonUnderTheCallersKey() {
        FragmentManager fm = open("req_message");
        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey("req_message")
                .setHeader("Delete the template?")
                .setConfirmButton("Yes")
                .setCancelButton("No")
                .build()
                .show(fm, MessageDialogFragment.TAG);
        // show commits asynchronously, so the dialog is looked up by type on the FragmentManager
        // with a 3000 limit.
        MessageDialogFragment dialog = Ui.await(fm, MessageDialogFragment.class, 3000);
        assertNotNull(dialog);
        boolean shown = false;
        for (TextView text : views(dialog.requireView(), TextView.class, new ArrayList<>())) {
            // Any TextView showing the header sets shown; the others leave it unchanged.
            shown |= "Delete the template?".contentEquals(text.getText());
        }
        assertTrue(shown);

        click(dialog, "Yes");

        assertEquals(1, results.size());
        // The confirm button answers 0 under RESULT_KEY; the -1 default would show the key was
        // missing.
        assertEquals(0, results.get(0).getInt(MessageDialogFragment.RESULT_KEY, -1));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void confirmationDialogAnswersConfirm() {
        FragmentManager fm = open("req_confirm");
        ConfirmationDialog dialog = new ConfirmationDialog.ConfirmationDialogBuilder("req_confirm")
                .setMessage("Block the card?")
                .build();
        dialog.show(fm, ConfirmationDialog.TAG);
        Ui.idle(500);

        // This button is found by id rather than by text, unlike the buttons pressed through
        // click.
        View confirm = dialog.requireView().findViewById(ua.renlalix.cb.R.id.buttonConfirm);
        confirm.performClick();
        Ui.idle(500);

        assertEquals(1, results.size());
        // ConfirmationDialog answers confirm as 1 under RESULT.
        assertEquals(1, results.get(0).getInt(ConfirmationDialog.RESULT, -1));
    }

    @Test
    public void inputDialogAnswersTheTypedText() {
        FragmentManager fm = open("req_input");
        // The last argument prefills the field, as the assertion on "Rent" shows.
        InputDialogFragment dialog = InputDialogFragment.newInstance("req_input", "Name the template", "Name", "Rent");
        dialog.show(fm, InputDialogFragment.TAG);
        Ui.idle(500);

        List<EditText> edits = views(dialog.requireView(), EditText.class, new ArrayList<>());
        assertEquals("Rent", edits.get(0).getText().toString());
        edits.get(0).setText("Rent for May");
        // The first visible MaterialButton is taken as the submit button.
        views(dialog.requireView(), MaterialButton.class, new ArrayList<>()).get(0).performClick();
        Ui.idle(500);

        assertEquals(1, results.size());
        assertEquals("Rent for May", results.get(0).getString(InputDialogFragment.RESULT_KEY));
    }

    @Test
    public void infoDialogShowsItsTextsAndAnswersWhenClosedByItsBackButton() {
        FragmentManager fm = open("req_info");
        dialogs.MessageDialog dialog = dialogs.MessageDialog.newInstanceWithBackButton("req_info", "Limits", "Limit changed", true);
        dialog.show(fm, dialogs.MessageDialog.tag);
        Ui.idle(500);
        // The header and the message are drawn in the theme's colours.
        List<TextView> texts = views(dialog.requireView(), TextView.class, new ArrayList<>());
        // Exactly two visible TextViews, the header and the message; a non-zero alpha rules out a
        // fully transparent text colour.
        assertEquals(2, texts.size());
        for (TextView text : texts) {
            assertNotEquals(text.getText().toString(), 0, Color.alpha(text.getCurrentTextColor()));
        }

        List<androidx.appcompat.widget.AppCompatImageView> back = views(dialog.requireView(),
                androidx.appcompat.widget.AppCompatImageView.class, new ArrayList<>());
        // The first visible AppCompatImageView is taken as the back button.
        back.get(0).performClick();
        Ui.idle(500);

        assertEquals(1, results.size());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void selectDialogAnswersTheChosenItem() {
        FragmentManager fm = open("req_select");
        ArrayList<SelectItem<String>> items = new ArrayList<>();
        items.add(new SelectItem<>(0, "By date", 0, false, "date"));
        items.add(new SelectItem<>(0, "By amount", 0, false, "amount"));
        SelectDialog dialog = SelectDialog.newInstanceWithoutEmptyText("req_select", "Sort", items);
        dialog.show(fm, SelectDialog.TAG);
        Ui.idle(500);

        RecyclerView list = views(dialog.requireView(), RecyclerView.class, new ArrayList<>()).get(0);
        // Measuring and laying the list out by hand at 1080 wide and up to 1920 high makes it
        // create its row views, so the row count can be checked and row 1 pressed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        // Row 1 is "By amount", whose value is "amount".
        list.getChildAt(1).performClick();
        Ui.idle(500);

        assertEquals(1, results.size());
        // The result carries the whole SelectItem as a Serializable, and value() returns its
        // payload.
        assertEquals("amount", ((SelectItem<?>) results.get(0).getSerializable(SelectDialog.RESULT_KEY)).value());
        assertFalse(dialog.isAdded());
    }
}
