/*
 * Checks that opening the corp_cards module through the bridge shows the outer cards screen with
 * its three tabs, and that the list tab binds a row for the card the backend answers. It builds
 * its own activity in a static helper and keeps no fields between steps. The backend starts once
 * per class, and answers are registered before the activity is built. The row is checked by
 * creating and binding a view holder straight from the adapter, so the check does not wait for the
 * recycler's own layout.
 */
package ua.renlalix.cb.ui.corp_cards;

import android.view.View;
import android.view.ViewGroup;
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

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Corporate cards (jobs-ui 11): the "corp_cards" module opens the company's cards screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MelsaTraCardsTest {

    /** One corporate with one card; the corporates and the cards both come from the cards list path. */
    private static final String CARDS_LIST = "{\"Data\":{\"JurData\":{\"allCards\":1,\"cardsShown\":1,\"CorpData\":[{"
            + "\"CorpCode\":\"C1\",\"corpType\":\"CORP\",\"NameCard\":\"Business cards\",\"CorpCcyS\":\"UAH\","
            + "\"iban\":\"UA213223130000026007233566001\",\"\u0410\u0421\u0421State\":\"a\",\"PanData\":[{"
            + "\"PanNumber\":\"P1\",\"can\":\"4149001122334455UAH\",\"PanCcyS\":\"UAH\",\"PanExpDate\":\"1227\","
            + "\"FioFiz\":\"Olena Kovalenko\",\"Balance\":1500.5,\"PanCorpCode\":\"C1\"}]}]}}}";

    @BeforeClass
    public static void backend() throws Exception {
        // Static under @BeforeClass, so it runs once for both tests of the class.
        Backend.start();
    }

    /** Starts the app to the login screen and opens the "corp_cards" module for a company. */
    private static HomeActivity openCorpCards() {
        // setup() takes the activity through create, start and resume before the bridge is used.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The login fragment appearing is taken as the app having started; the module is opened
        // only after it.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();

        // The company is selected first and then passed to openModule, the same order the base
        // route uses.
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.CORP_CARDS, company);
        return activity;
    }

    /**
     * Depth-first search that returns the first RecyclerView, counting the view itself. Unlike
     * shows below, it ignores visibility. It returns null when no RecyclerView exists.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Only visible views count, and a hidden parent hides its whole subtree. The text must equal
     * the view's text exactly, which is stricter than the base route's substring match.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theCardsListShowsTheCardsTheServerAnswers() {
        // All three answers go in before openCorpCards builds the activity.
        Backend.answer("/api/v2/extauth/corpmodule", "{\"data\":\"ext-token\"}");
        // This sign-in answer carries no hasSignedTC field.
        Backend.answer("/ver2/api/auth", "{\"cid\":\"cid-1\",\"paymentSystem\":\"Visa\"}");
        Backend.answer("/ver2/api/corps/cards/list", CARDS_LIST);

        HomeActivity activity = openCorpCards();
        ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment list =
                Ui.await(activity.getSupportFragmentManager(), ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment.class, 5000);
        assertNotNull(list);
        // The list fragment's first RecyclerView in depth-first order is taken as the card list.
        RecyclerView cards = recycler(list.requireView());
        // The first load is started by the retry event the view model sends in onInit alone.
        for (int i = 0; i < 50 && cards.getAdapter().getItemCount() == 0; i++) {
            // Polls in 100 ms steps at most 50 times, about 5 seconds, and stops once the adapter
            // reports items.
            Ui.idle(100);
        }

        // The row the list binds for its first item (the pager's own height is the cards layout's).
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        // The holder is created with position 0's own view type, so the matching row layout is
        // bound.
        RecyclerView.ViewHolder row = adapter.createViewHolder(cards, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertTrue(shows(row.itemView, "Olena Kovalenko"));
        boolean cardsOfTheCorporate = false;
        for (okhttp3.mockwebserver.RecordedRequest request : Backend.requests("/ver2/api/corps/cards/list")) {
            // Every recorded list request is scanned, and |= keeps the flag true once any of them
            // names group C1.
            cardsOfTheCorporate |= request.getBody().readUtf8().contains("\"corpCod\":\"C1\"");
        }
        assertTrue(cardsOfTheCorporate);
    }

    @Test
    public void corpCardsModuleOpensTheCardsScreen() {
        // This test registers no answers of its own; it checks only that the outer screen and its
        // tabs appear.
        HomeActivity activity = openCorpCards();

        MelsaTraFragment cards = Ui.await(activity.getSupportFragmentManager(), MelsaTraFragment.class, 5000);
        assertNotNull(cards);
        // One second of idle lets the pager attach its tab fragments before they are looked up.
        Ui.idle(1000);
        // The pager holds the cards list, the statements and the operations of the corporate.
        assertNotNull(Ui.find(cards.getChildFragmentManager(), ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment.class));
        assertNotNull(Ui.find(cards.getChildFragmentManager(), ua.renlalix.cb.ui.corp_cards.statements.StatementFragment.class));
        assertNotNull(Ui.find(cards.getChildFragmentManager(), ua.renlalix.cb.ui.corp_cards.operations.OperationsFragment.class));
    }
}
