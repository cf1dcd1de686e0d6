/*
 * Base for the corporate-card Robolectric tests: it starts the fake backend once per class and
 * sets the frame timing before each test. openCards then registers canned answers for the module
 * token, the sign-in and the card list, builds HomeActivity, and asks the Flutter bridge to open
 * the cards module for a test company. The helpers after it walk the shown view tree (views,
 * shows, clickText), drive title menus and list dialogs, read private fields by reflection, and
 * read the request bodies the backend recorded. openCards sets the activity field, and await, menu
 * and openPayments read it, so those must run after openCards.
 */
package ua.renlalix.cb.ui.corp_cards;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import android.view.ViewGroup;
import android.widget.TextView;

import app.common.actions.ListDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.time.Duration;


import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.corp_cards.card_dialog.info.CorporateCardInfoFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.utils.rest.models.Company;
import ui.corp_cards.card_dialog.CorporateCardFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The route of the corporate-card jobs: the app starts, Flutter opens the "corp_cards" module for
 * a company, and the card service (module sign-in, then the card list) answers with one corporate
 * group holding one open card. The job tests extend it.
 */
public abstract class CorpCardsRoute {

    /** One corporate group "Group one" (CORP, UAH) with one open card P1 of Ivan Petrenko. */
    protected static final String CARDS = "{\"Data\":{\"JurData\":{\"allCards\":1,\"cardsShown\":1,\"CorpData\":[{"
            + "\"CorpCode\":\"C1\",\"corpType\":\"CORP\",\"CorpCcyS\":\"UAH\",\"NameCard\":\"Group one\","
            + "\"iban\":\"UA213223130000026007233566001\",\"bank\":\"Bank\",\"\\u0410\\u0421\\u0421State\":\"a\",\"Branch\":\"B1\","
            + "\"PanData\":[{\"PanNumber\":\"P1\",\"can\":\"4111222233334444UAH\",\"PanCcyS\":\"UAH\",\"PanExpDate\":\"1229\","
            + "\"FioFiz\":\"Ivan Petrenko\",\"Balance\":150.5,\"PanState\":5,\"ClientIdEkbFiz\":7,\"cardAlias\":\"Travel\","
            + "\"PanCorpCode\":\"C1\",\"Branch\":\"B1\",\"main\":false}]}]}}}";

    /**
     * Set only by openCards. await, menu and openPayments dereference it, so calling any of them
     * first fails with a NullPointerException.
     */
    protected HomeActivity activity;

    @BeforeClass
    public static void backend() throws Exception {
        // Static under @BeforeClass, so it runs once for the whole test class; each test then adds
        // the answers it needs with Backend.answer.
        Backend.start();
    }

    /** Dialogs post a frame callback on every frame; paused, frames come every 16 ms. */
    @Before
    public void frames() {
        // Set again before every test so each one starts with the same frame timing. At 16 ms a
        // frame, 1500 ms of clock time holds about 93 frames.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Starts the app and opens the company's corporate cards through the Flutter bridge. */
    protected MelsaTraFragment openCards(boolean signedTerms) {
        // Uses the default CARDS answer: group C1 with the single open card P1. Tests that need
        // another list pass their own JSON to the overload below.
        return openCards(signedTerms, CARDS);
    }

    /** Opens the corporate cards with the card service answering the list with the JSON. */
    protected MelsaTraFragment openCards(boolean signedTerms, String list) {
        // All three answers are registered before the activity is built, so they are in place when
        // the module signs in and loads the list.
        Backend.answer("/api/v2/extauth/corpmodule", "{\"data\":\"module-token\"}");
        // signedTerms is concatenated without quotes, so it becomes a JSON boolean, for example
        // "hasSignedTC":false,"rightSigningTC":true.
        Backend.answer("/ver2/api/auth", "{\"cid\":\"client-1\",\"paymentSystem\":\"Visa\",\"hasSignedTC\":" + signedTerms
                + ",\"rightSigningTC\":true}");
        Backend.answer("/ver2/api/corps/cards/list", list);
        // setup() takes the activity through create, start and resume before the bridge is
        // touched.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The login fragment appearing within 5 seconds is the sign that the app has started. The
        // module is opened only after that point.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        // The company is parsed with Gson from JSON with id 100 and crf 12345678. The same object
        // is selected and then passed to openModule.
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        // The company is selected before the module is opened, the same order MelsaTraCardsTest
        // follows.
        bridge.selectCompany(company);
        bridge.openModule(NativeModule.CORP_CARDS, company);
        // Waits for this package's MelsaTraFragment, the outer cards screen, not the list fragment
        // of the cards subpackage that has the same simple name. The 1500 ms idle then lets its
        // tabs load before the test goes on.
        MelsaTraFragment cards = await(MelsaTraFragment.class);
        Ui.idle(1500);
        return cards;
    }

    /**
     * Looks only in the activity's own fragment manager, for up to 5 seconds. When nothing is
     * found the test fails with the type's simple name, for example "CorporateCardFragment not
     * shown".
     */
    protected <T extends Fragment> T await(Class<T> type) {
        T fragment = Ui.await(activity.getSupportFragmentManager(), type, 5000);
        assertNotNull(type.getSimpleName() + " not shown", fragment);
        return fragment;
    }

    /** Taps the first card of the cards tab and waits for the card screen. */
    protected <T extends Fragment> T openFirstCard(Class<T> screen) {
        // The full name picks the list fragment of the cards subpackage over this package's class
        // of the same name. It is looked up in the activity's fragment manager.
        ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment list =
                await(ua.renlalix.cb.ui.corp_cards.cards.MelsaTraFragment.class);
        RecyclerView recycler = list.provideRecyclerView();
        // Polls in 100 ms steps at most 30 times, about 3 seconds, and stops as soon as the first
        // adapter position has a view holder.
        for (int i = 0; i < 30 && recycler.findViewHolderForAdapterPosition(0) == null; i++) {
            Ui.idle(100);
        }
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(0);
        assertNotNull("no card in the list", holder);
        // The click goes straight to the row with no idle after it; await then gives the card
        // screen up to 5 seconds to appear.
        holder.itemView.performClick();
        return await(screen);
    }


    /** The shown views of the type under the root. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        // Matches come in depth-first order with parents before their children, so get(0) in
        // callers is the first match in that order.
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> found) {
        // A hidden or gone view is skipped along with its whole subtree, so a visible child under
        // an invisible parent is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        // The root itself is tested first, so a root of the type is element 0.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    /** Whether a shown text view under the root holds the text. */
    protected static boolean shows(View root, String text) {
        // This is a substring match, so "Group" matches "Group one". clickText, by contrast, needs
        // the whole button text.
        for (TextView view : views(root, TextView.class)) {
            // Text views with null text are passed over instead of failing on toString.
            if (view.getText() != null && view.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Chooses the item with the text in the list dialog (a menu, a picker) shown by the fragment. */
    protected static void choose(Fragment host, String text) {
        // Searches only the host's child fragment manager for up to 3 seconds, so the dialog must
        // have been shown as a child of that fragment.
        ListDialog<?> dialog = Ui.await(host.getChildFragmentManager(), ListDialog.class, 3000);
        assertNotNull("no menu", dialog);
        // The first visible RecyclerView in the dialog, in depth-first order, is taken as the item
        // list.
        RecyclerView list = views(dialog.requireView(), RecyclerView.class).get(0);
        // The list is measured and laid out by hand at 1080 px wide and up to 100000 px tall. This
        // lets it place rows as child views, and the loop below reads only rows that exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Rows are checked in layout order. The first row whose shown text contains the text is
        // clicked, and the method returns.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** Opens the corporate-cards menu of the title and chooses the item. */
    protected void menu(MelsaTraFragment cards, int item) {
        // The title's menu button is the visible ImageButton whose content description equals the
        // menu_corp_cards string.
        String menu = activity.getString(R.string.menu_corp_cards);
        for (View button : views(cards.requireView(), android.widget.ImageButton.class)) {
            // A null description is compared as the empty string, so it never matches a non-empty
            // menu label.
            if (menu.contentEquals(button.getContentDescription() == null ? "" : button.getContentDescription())) {
                click(button);
                // The item is found by its string resource, so the match follows whatever text the
                // app resolves for the current locale.
                choose(cards, activity.getString(item));
                return;
            }
        }
        throw new AssertionError("no title menu");
    }

    /** Opens the first card and waits for its info page. */
    protected CorporateCardInfoFragment openCardInfo() {
        // The info page is a child of the card fragment, so it is awaited in that fragment's child
        // manager rather than the activity's.
        CorporateCardFragment card = openFirstCard(CorporateCardFragment.class);
        CorporateCardInfoFragment info = Ui.await(card.getChildFragmentManager(), CorporateCardInfoFragment.class, 5000);
        assertNotNull(info);
        return info;
    }

    /** Clicks the shown button with the text under the root. */
    protected static void clickText(View root, String text) {
        // Needs an exact match on the whole text and clicks the first visible button in
        // depth-first order.
        for (android.widget.Button button : views(root, android.widget.Button.class)) {
            if (text.contentEquals(button.getText())) {
                click(button);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Signs in the shown Smart ID dialog for a company user: the password is typed and sign
     * pressed; the Smart ID host's signature goes to the card service's path (answered here), and
     * the dialog shows its success.
     */
    protected static void signSendsTheSignature(SmartIdSignDialog dialog, String path) {
        // The path is answered before sign is pressed, so the request the dialog sends finds an
        // answer.
        Backend.answer(path, "{}");
        // The dialog's view binding is read by reflection from its private field named binding.
        SmartIdBaseBinding binding = field(dialog, "binding");
        binding.passwordEdit.setText("Abcdef12");
        click(binding.signButton);
        // Three seconds of idle let the sign flow send its request and update the dialog before
        // the body is read and the success layout is checked.
        Ui.idle(3000);
        String sent = lastBody(path);
        // The body that was sent is the assertion message, so a failure shows exactly what went
        // out.
        assertTrue(sent, sent.contains(SignedInModule.SIGNATURE));
        assertEquals(View.VISIBLE, binding.successLayout.getRoot().getVisibility());
    }

    /** Answers the Smart ID key checks and signs the user in, before a sign dialog is shown. */
    protected static void smartIdUser() {
        // Key checks are answered first and then a user is put into the session. Both must be done
        // before a sign dialog is opened for signSendsTheSignature.
        SignedInModule.answerSigningKey();
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false,
                "1234567890", null, null, null, "380000000000", "ua", null));
    }

    /** A one-page PDF, Base64-encoded as the card service sends documents. */
    protected static String pdfBase64() {
        // A minimal PDF with a catalog, a page tree and one 200 by 200 page. It is pure ASCII, so
        // the US_ASCII encoding keeps every character as one byte.
        String pdf = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        // The basic encoder never inserts line breaks, so the result is a single Base64 line.
        return java.util.Base64.getEncoder().encodeToString(pdf.getBytes(StandardCharsets.US_ASCII));
    }

    /** One paid card-to-card payment of the card-payment journal. */
    protected static final String PAYMENT_JOURNAL = "{\"response\":{\"successfully\":\"true\",\"resultData\":{\"payments\":[{"
            + "\"amount\":250.0,\"apan\":\"4111222233334444\",\"apanName\":\"Ivan Petrenko\",\"bpan\":\"5168742060221458\","
            + "\"bpanName\":\"Olena Koval\",\"createDate\":\"December 01, 2026 10:00:00 AM\",\"currency\":\"UAH\","
            + "\"details\":\"Office supplies\",\"errorCode\":\"000000\",\"ref\":\"p-1\",\"state\":\"+\"}]}}}";

    /** Opens the card payments from the corporate-cards menu, the card-payment service answering. */
    protected <T extends Fragment> T openPayments(MelsaTraFragment cards, Class<T> screen) {
        // Four answers are registered before the menu is used: the payment module token, its
        // sign-in, the journal counters (0 in work, 0 errors) and the one-payment journal.
        Backend.answer("/api/v2/extauth/cardPayment", "{\"data\":\"payment-token\"}");
        Backend.answer("/ccp/auth", "{\"client_id\":\"cp-1\",\"access\":true}");
        Backend.answer("/ccp/jrnl_cnt", "{\"response\":{\"successfully\":\"true\",\"resultData\":{\"inWork\":0,\"error\":0}}}");
        Backend.answer("/ccp/jrnl_all", PAYMENT_JOURNAL);
        // The all_payments item of the title menu opens the payments screen, which awaits like any
        // other fragment.
        menu(cards, R.string.all_payments);
        T fragment = await(screen);
        // Two seconds of idle let the screen load the counters and the journal before the caller
        // inspects it.
        Ui.idle(2000);
        return fragment;
    }

    /** A private field of a screen (its binding or view model). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        // Walks from the runtime class up through its superclasses, so a field declared in a base
        // screen class is found too. The first class that declares the name wins.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // setAccessible lets private fields such as binding or a view model be read.
                field.setAccessible(true);
                // The cast to T is unchecked, so a wrong expected type fails only where the caller
                // assigns the result, with a ClassCastException.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only after Object's superclass, null, ends the walk without a match.
        throw new AssertionError("no field " + name);
    }

    /**
     * Every click is followed by 1500 ms of idle, so work the click posts has run before the next
     * step reads the screen.
     */
    protected static void click(View view) {
        view.performClick();
        Ui.idle(1500);
    }

    /** The body of the last request to the path (query aside), which must have been sent. */
    protected static String lastBody(String path) {
        // bodies already fails the test when nothing was sent, so the list is never empty and size
        // minus one is a valid index.
        List<String> bodies = bodies(path);
        return bodies.get(bodies.size() - 1);
    }

    /** The bodies of the requests to the path (query aside), in order; at least one was sent. */
    protected static List<String> bodies(String path) {
        List<String> bodies = new ArrayList<>();
        for (RecordedRequest request : Backend.requests(path)) {
            // Each recorded path is cut at the first '?' and compared exactly. So /x?a=1 counts
            // for /x, while /x/y does not.
            if (request.getPath().split("\\?")[0].equals(path)) {
                // The body buffer is cloned before reading, because reading consumes the buffer;
                // the recorded request keeps its body for later calls.
                bodies.add(request.getBody().clone().readString(StandardCharsets.UTF_8));
            }
        }
        // An empty list fails here with the path in the message, which is the precondition
        // lastBody relies on.
        assertFalse("no request to " + path, bodies.isEmpty());
        return bodies;
    }
}
