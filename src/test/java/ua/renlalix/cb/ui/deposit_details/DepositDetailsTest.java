/*
 * Opens a deposit's details from the deposits module against a stubbed backend and checks its info
 * and history tabs. It also provides static helpers that the close and sign-order tests reuse.
 * openDeposit stubs the login, one active deal, its info and two signers, opens the list and taps
 * its first row. laidOut gives any view a fixed 1080x1920 layout so its lists bind rows. click,
 * clickRow, withText and find search the view tree depth-first. The backend is a shared static
 * server started once per class, and each stub must be in place before the request it answers is
 * made.
 */
package ua.renlalix.cb.ui.deposit_details;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.deposits.DepositsAdapter;
import app.di.BrowseDepositsTest;
import app.di.DepositsFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.deposit_details.info.DepositInfoFragment;
import ua.renlalix.cb.ui.deposit_details.statements.DepositStatementsFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Deposit details (jobs-ui 7): a tapped deposit opens its details with the info and history tabs. */
@RunWith(RobolectricTestRunner.class)
public class DepositDetailsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Opens the deposits module with one deposit and taps it; returns the details screen. */
    public static DepositDetailsFragment openDeposit() {
        BrowseDepositsTest.answerDepositsLogin();
        // The single deal carries reference REF1 and account 26001000000001. The close test
        // expects REF1 in its request, and the info tab here is expected to show the account.
        Backend.answer("/api/deposit/v2/deals/active", "{\"deals\":{\"DTP\":[{\"dlr\":\"REF1\",\"brnm\":\"300\","
                + "\"acc_d\":\"26001000000001\",\"dlp\":\"DTP\",\"pr_s\":\"a\",\"ccy\":\"UAH\",\"bal\":5000.00,"
                + "\"okv_d\":30000.00,\"rat\":12.5,\"dat_s\":\"2026-02-01\",\"mdt\":\"2027-02-01\"}]}}");
        Backend.answer("/api/deposit/v2/info", "{\"acc_b\":\"26002000000002\",\"canCloseToday\":\"true\","
                + "\"canRefill\":true,\"canWithdraw\":true,\"capFL\":\"N\",\"ifq\":\"M\",\"okv_b\":12.40}");
        // There are two signers, S1 and S2. The close test picks the second by its display name
        // and expects its id S2 in the request.
        Backend.answer("/api/deposit/v2/signers", "{\"signers\":[{\"id\":\"S1\",\"fullName\":\"Ann Signer\"},"
                + "{\"id\":\"S2\",\"fullName\":\"Bob Signer\"}]}");
        FragmentManager fm = BrowseDepositsTest.openModule(NativeModule.DEPOSITS, BrowseDepositsTest.company());
        DepositsFragment deposits = Ui.await(fm, DepositsFragment.class, 5000);
        // The idle lets the deposits request finish and the list fill before it is laid out; until
        // then child 0 would not exist to tap.
        Ui.idle(2000);
        RecyclerView list = BrowseDepositsTest.list(deposits.requireView(), DepositsAdapter.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        DepositDetailsFragment details = Ui.await(fm, DepositDetailsFragment.class, 5000);
        assertNotNull(details);
        Ui.idle(1500);
        return details;
    }

    /** The view measured and laid out on a phone-sized window, so that its lists bind their rows. */
    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Clicks the first view showing the text; it must be shown, as a user taps it. */
    public static void click(View view, String text) {
        // The search also visits hidden views, so the isShown check keeps a click from reaching
        // text the user could not see. The failure message lists every text under the root.
        View found = withText(view, text);
        assertNotNull(text + " in " + BrowseDepositsTest.texts(view), found);
        assertTrue(text + " is shown", found.isShown());
        found.performClick();
    }

    /** Lays the list out and clicks the row showing the text. */
    public static void clickRow(RecyclerView list, String text) {
        laidOut(list);
        // Only rows bound by the layout pass are children, so a row beyond the 1920-pixel window
        // is not found. In that case the method fails with the list's texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (BrowseDepositsTest.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " in " + BrowseDepositsTest.texts(list));
    }

    private static View withText(View view, String text) {
        // contentEquals compares characters, so styled text such as a Spanned matches the plain
        // string. The first match in depth-first child order wins.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts, so find(list, RecyclerView.class) returns the list when given a
        // RecyclerView. Otherwise the first match in depth-first child order is returned, which is
        // the outer one when lists are nested.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappedDepositShowsItsInfoAndHistory() {
        // This stub is set before the deposit opens, although it is only requested once the
        // history tab is chosen.
        Backend.answer("/api/deposit/v2/transactions", "{\"StatementsResponse\":{\"statements\":[{\"acc\":\"26001000000001\","
                + "\"ccy\":\"UAH\",\"purp\":\"Interest for January\",\"doc\":\"7\",\"amt\":15.25}]}}");
        DepositDetailsFragment details = openDeposit();

        DepositInfoFragment info = Ui.await(details.getChildFragmentManager(), DepositInfoFragment.class, 3000);
        assertNotNull(info);
        // The info call is expected as soon as the info tab shows, with a query string after its
        // path.
        assertFalse(Backend.requests("/api/deposit/v2/info?").isEmpty());
        String shown = BrowseDepositsTest.texts(info.requireView());
        assertTrue(shown, shown.contains("26001000000001"));

        // The history tab loads when it is chosen.
        SwitchMultiButton tabs = find(details.requireView(), SwitchMultiButton.class);
        // Selecting index 1, the second tab, is what triggers the transactions request checked
        // below.
        tabs.selectTab(1, true);
        Ui.idle(1500);
        DepositStatementsFragment history = Ui.find(details.getChildFragmentManager(), DepositStatementsFragment.class);
        // The failure message prints the requests recorded under "/" to show what was called
        // instead.
        assertFalse(Backend.requests("/").toString(), Backend.requests("/api/deposit/v2/transactions").isEmpty());
        // The history list is laid out first so its rows are bound before their texts are
        // collected.
        String rows = BrowseDepositsTest.texts(laidOut(find(history.requireView(), RecyclerView.class)));
        assertTrue(rows, rows.contains("Interest for January"));
    }
}
