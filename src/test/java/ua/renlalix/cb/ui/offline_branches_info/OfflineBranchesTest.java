/*
 * Robolectric tests for the offline duty-branches screens: the first runs the whole flow through
 * HomeActivity against the Backend stub started once per class, the second drives BranchesAdapter
 * alone in a bare RecyclerView. The private helpers pair up: rows lays a list out so its rows
 * exist as child views, and texts and click search those rows by the text of any TextView inside
 * them.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.actions.SelectDialog;
import hosts.ShadowBiometricPrompt;
import testsupport.Backend;
import testsupport.Fingerprint;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.company_select.CompanySelectFragment;
import ua.renlalix.cb.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Duty branches by region in offline mode (jobs-ui 15): the login screen caches the server's duty
 * departments, its offline button signs in by fingerprint to the offline company list, whose banner
 * opens the help menu, its branches entry opens the region list, and the tapped region shows its
 * branches.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineBranchesTest {

    /**
     * Two regions, Kyiv with two branches and Lviv with one, so choosing Kyiv must show exactly
     * the first two branch strings and not Lviv, Rynok 10.
     */
    private static final String DEPARTMENTS = "[{\"region\":\"Kyiv region\",\"branches\":[\"Kyiv, Khreshchatyk 1\",\"Bila Tserkva, Soborna 5\"]},"
            + "{\"region\":\"Lviv region\",\"branches\":[\"Lviv, Rynok 10\"]}]";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void chosenRegionShowsItsDutyBranches() throws Exception {
        // Registered before the activity is built, since the login screen's request for this path
        // is asserted as soon as it settles.
        Backend.answer("/duty_departments.json", DEPARTMENTS);
        Fingerprint.enrol();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        AuthLoginFragment login = Ui.await(fm, AuthLoginFragment.class, 5000);
        Ui.idle(1000);
        assertFalse(Backend.requests("/duty_departments.json").isEmpty());

        // Offline sign-in: the offline button's biometric prompt, and a finger on it.
        login.requireView().findViewById(R.id.sixthButton).performClick();
        Ui.idle(300);
        assertTrue(ShadowBiometricPrompt.isShowing());
        ShadowBiometricPrompt.touchSensor();
        CompanySelectFragment companies = Ui.await(fm, CompanySelectFragment.class, 5000);
        assertNotNull(companies);
        Ui.idle(500);

        // The offline banner heads the list.
        rows(companies.requireView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Ui.idle(500);
        // The help dialog is added under the company fragment, so it is looked up in that
        // fragment's child manager rather than the activity's.
        SelectDialog help = Ui.await(companies.getChildFragmentManager(), SelectDialog.class, 3000);
        assertNotNull(help);
        // The dialog's list is the first RecyclerView in its view tree, and the row is matched by
        // the string resource's label, not a fixed text.
        click(rows(first(help.requireView())), activity.getString(R.string.branches_working_in_an_uninterrupted_mode));

        OfflineBranchesDialog branches = Ui.await(companies.getChildFragmentManager(), OfflineBranchesDialog.class, 3000);
        assertNotNull(branches);
        Ui.idle(1000);
        RecyclerView list = branches.requireView().findViewById(R.id.recyclerView);
        click(rows(list), "Kyiv region");
        Ui.idle(500);

        // Laid out again so the rows bound after the click are the children that texts reads.
        List<String> shown = texts(rows(list), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Kyiv, Khreshchatyk 1") && shown.contains("Bila Tserkva, Soborna 5"));
        assertFalse(shown.contains("Lviv, Rynok 10"));
        assertEquals("Kyiv region", branches.binding.titleText.getText().toString());
    }

    @Test
    public void regionsLoadedAgainReplaceTheShownRows() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BranchesAdapter adapter = new BranchesAdapter(null);
        list.setAdapter(adapter);
        adapter.setEntities(Collections.singletonList(new DutyDepartmentEntity("Kyiv region", Collections.emptyList())));
        // Laying out here binds the Kyiv row, so the second setEntities must replace a row already
        // shown rather than fill an empty list.
        rows(list);
        adapter.setEntities(Collections.singletonList(new DutyDepartmentEntity("Lviv region", Collections.emptyList())));

        assertEquals(Collections.singletonList("Lviv region"), texts(rows(list), new ArrayList<>()));
    }

    /**
     * Depth-first search returning the view itself if it is a RecyclerView, else the first one
     * among its children in order, or null when the tree holds none.
     */
    private static RecyclerView first(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list laid out for a phone-sized window. */
    private static RecyclerView rows(RecyclerView list) {
        // RecyclerView creates no child rows until measured and laid out, so every read or click
        // goes through this fixed 1080 by 1920 pass first; the same list comes back for chaining.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Clicks the first row with a TextView reading exactly text, then idles; with no match it
     * fails listing every text, e.g. no row Kyiv region in [Lviv region].
     */
    private static void click(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                list.getChildAt(i).performClick();
                Ui.idle(500);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, new ArrayList<>()));
    }

    /**
     * Collects the text of every TextView in the tree in pre-order into found and returns that
     * same list, so callers pass a new empty list each time.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
