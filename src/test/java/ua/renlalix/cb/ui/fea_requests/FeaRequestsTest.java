/*
 * Opens the FEA module of a company against a stubbed backend and checks the requests tab. It
 * covers listing by status with counters, opening a request and its action menu, multi-selection
 * for removal or signing, and the new-request type dialog. openRequests registers the sign-in,
 * rates, counters and journal answers, starts the home activity and opens the module through the
 * bridge, then waits for the tabs and the requests fragment. The remaining helpers act on the
 * shown views: clickRow lays a list out so its rows exist, selectBoth long-presses two rows, and
 * clickAction and hasText find a view by its text. lastBody and field read what was sent to the
 * server.
 */
package ua.renlalix.cb.ui.fea_requests;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import fea.FeaTabsFragment;
import com.google.android.material.button.MaterialButton;
import android.view.ViewGroup;
import android.widget.TextView;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.databinding.DialogNewExchangeRequestBinding;
import ua.renlalix.cb.databinding.FeaOrdersBinding;
import ua.renlalix.cb.databinding.FragmentExchangeRequestBinding;
import ua.renlalix.cb.databinding.FragmentNewFeaRequestBinding;
import ua.renlalix.cb.presentation.databinding.BottomSheetSelectBinding;
import app.common.actions.SelectDialog;
import ua.renlalix.cb.domain.models.NativeModule;
import ua.renlalix.cb.ui.auth.login.AuthLoginFragment;
import ua.renlalix.cb.ui.fea_new_request.fragments.NewFeaRequestFragment;
import ua.renlalix.cb.ui.fea_request.dialogs.NewExchangeRequestDialog;
import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * FEA exchange requests (jobs-ui 9): the "fea" module opens the requests tab, which lists the company's requests
 * by status with their counters; a request opens in its own screen, and a new one starts from the type dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaRequestsTest {

    /**
     * One purchase request with inner id 777 and document number 15. Its UAH sum is the USD sum at
     * its rate, 100 × 40.75 = 4075, and its payer account matches the UAH account the first test
     * lists.
     */
    static final String REQUEST = "{\"model_type\":\"purchase\",\"signatureInfo\":{\"isMustBeSignedByCurrentParticipant\":true},\"Payer\":{\"accountFrom\":\"UA213223130000026007233566001\"},"
            + "\"Payment\":{\"innerOrderId\":\"777\",\"numDoc\":\"15\",\"currencyFrom\":\"UAH\",\"currencyTo\":\"USD\","
            + "\"userSumTo\":\"100.00\",\"userSumFrom\":\"4075.00\",\"exchangeRate\":\"40.75\",\"innerOrderType\":\"P\",\"innnerOrderStatus\":\"2\",\"editDate\":1796000000000}}";
    /**
     * A second request with the same amounts: every "777" becomes "778" and the quoted "15"
     * becomes "16". Only innerOrderId and numDoc contain those texts.
     */
    static final String SECOND = REQUEST.replace("777", "778").replace("\"15\"", "\"16\"");
    /** Purchase requests are signed at the bank's sale rate, within its order limits. */
    static final String SALE_RATES = "{\"data\":{\"isTradeSessionOpen\":true,\"exchangeRates\":[{\"currency\":\"USD\","
            + "\"operationType\":\"sale\",\"commerceRate\":40.75,\"nbuRate\":41.12,\"minOrderSum\":1,\"maxOrderSum\":1000000}]}}";

    /**
     * Started once for the class; each test only registers answers on it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void theRequestsAreListedByStatusAndOpenInTheirScreen() {
        // The full order for 777 is the same request the journal lists.
        Backend.answer("/api/order/v2/payment/fullOrder/777", "{\"data\":" + REQUEST + "}");
        Backend.answer("/api/accounts/v2", "{\"ACCOUNTS\":[{\"ACC\":\"26007233566001\",\"BSC_E_ACC\":\"UA213223130000026007233566001\","
                + "\"CCY\":\"UAH\",\"mfo\":\"322313\",\"BSC_PR_S\":\"a\",\"STATE\":\"1\",\"Z_NAME\":\"Test LLC\"}]}");
        FeaRequestsFragment requests = openRequests(SALE_RATES, REQUEST);

        // The first journal request asks for every status, with an empty paymentFrontStatus.
        assertEquals("", field(lastBody("/api/order/v2/payment/journal_all"), "paymentFrontStatus"));
        RecyclerView list = requests.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        TabLayout tabs = (TabLayout) findTabs(requests.requireView());
        // Tab 1 reads the saved label followed by the stubbed saved counter of 1.
        assertEquals(requests.getString(R.string.payments_tab_saved) + " 1", tabs.getTabAt(1).getText().toString());
        // The tabs follow the header's shadow: the FEA info block has no line the code fills.
        assertTrue(tabs.getTop() < tabs.getHeight());

        tabs.getTabAt(1).select();
        Ui.idle(1500);
        // Choosing tab 1 asks the journal again, now with paymentFrontStatus "3".
        assertEquals("3", field(lastBody("/api/order/v2/payment/journal_all"), "paymentFrontStatus"));

        // Opens the one listed request.
        clickRow(list, 0);
        ExchangeRequestFragment opened = Ui.await(requests.requireActivity().getSupportFragmentManager(), ExchangeRequestFragment.class, 5000);
        assertNotNull(opened);
        Ui.idle(1500);
        // Opening the screen fetches the full order by its inner id.
        assertFalse(Backend.requests("/api/order/v2/payment/fullOrder/777").isEmpty());
        // The remove button's accent-coloured word does not sit on an accent-filled button.
        MaterialButton remove = ((FragmentExchangeRequestBinding) DataBindingUtil.getBinding(opened.requireView())).removeBtn;
        assertEquals(opened.getString(R.string.remove), remove.getText().toString());
        // The text colour must differ from the button's default tint colour.
        assertNotEquals(remove.getCurrentTextColor(), remove.getBackgroundTintList().getDefaultColor());

        // Menu, Edit: the request comes back to the list, which opens it in the edit form.
        ((FragmentExchangeRequestBinding) DataBindingUtil.getBinding(opened.requireView())).extButton.performClick();
        Ui.idle(500);
        // The action sheet is a child of the request screen, not of the activity.
        SelectDialog actions = (SelectDialog) opened.getChildFragmentManager().findFragmentByTag(SelectDialog.TAG);
        RecyclerView sheet = ((BottomSheetSelectBinding) DataBindingUtil.getBinding(actions.requireView())).list;
        // A negative position only lays the sheet out, so its rows exist to be searched.
        clickRow(sheet, -1);
        // Every row carrying the edit text is tapped; when none does, nothing is tapped and the
        // await below fails.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (hasText(sheet.getChildAt(i), opened.getString(R.string.edit))) {
                sheet.getChildAt(i).performClick();
            }
        }
        NewFeaRequestFragment form = Ui.await(requests.requireActivity().getSupportFragmentManager(), NewFeaRequestFragment.class, 5000);
        assertNotNull(form);
        Ui.idle(1500);
        FragmentNewFeaRequestBinding edit = DataBindingUtil.getBinding(form.requireView());
        assertEquals(View.VISIBLE, edit.container.getVisibility());
        // The edit form shows the request's userSumTo exactly, with nothing after the number.
        assertEquals("100.00", edit.sourceAmount.getText().toString());
    }

    @Test
    public void twoLongPressedRequestsAreRemovedTogether() {
        // Both deletes answer with an empty object.
        Backend.answer("/api/order/v2/payment/delete/777", "{}");
        Backend.answer("/api/order/v2/payment/delete/778", "{}");
        FeaRequestsFragment requests = openRequests(SALE_RATES, REQUEST, SECOND);

        FeaOrdersBinding binding = selectBoth(requests);
        clickAction(binding, requests.getString(R.string.remove));
        Ui.idle(2000);

        // Each request is deleted by its own call, made once.
        assertEquals(1, Backend.requests("/api/order/v2/payment/delete/777").size());
        assertEquals(1, Backend.requests("/api/order/v2/payment/delete/778").size());
    }

    @Test
    public void twoLongPressedRequestsAreSignedInTheSmartIdDialog() {
        FeaRequestsFragment requests = openRequests(SALE_RATES, REQUEST, SECOND);
        // The user is set after the list is open but before the sign action is chosen.
        Privat24App.getAppComponent().getUserSession().setUser(new UserEntity("u1", "c1", "Test User", false,
                "1234567890", null, null, null, "380000000000", "ua", null));

        FeaOrdersBinding binding = selectBoth(requests);
        // The sign action, found by its label.
        clickAction(binding, requests.getString(R.string.btn_sing_text));
        Ui.idle(1500);

        // The sign dialog goes into the requests fragment's parent manager.
        SmartIdSignDialog dialog = (SmartIdSignDialog) requests.getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG);
        assertNotNull(dialog);
        // Two entries to sign, one per selected request.
        assertEquals(2, ((List<?>) dialog.requireArguments().getSerializable(SmartIdSignDialog.ArgsBuilder.ARG_SIGNED_DATA)).size());
    }

    @Test
    public void theCreateButtonAsksForTheTypeAndOpensTheNewRequestForm() {
        // Uses the default rates with one journal request.
        FeaRequestsFragment requests = openRequests();

        requests.requireView().findViewById(R.id.fab_add).performClick();
        Ui.idle(500);
        // The type dialog is a child of the requests fragment.
        NewExchangeRequestDialog types = (NewExchangeRequestDialog) requests.getChildFragmentManager().findFragmentByTag(NewExchangeRequestDialog.TAG);
        assertNotNull(types);
        DialogNewExchangeRequestBinding typesBinding = DataBindingUtil.getBinding(types.requireView());
        // Choosing to buy opens the new-request form in the activity.
        typesBinding.btnBuy.performClick();
        Ui.idle(1000);

        NewFeaRequestFragment form = Ui.await(requests.requireActivity().getSupportFragmentManager(), NewFeaRequestFragment.class, 5000);
        assertNotNull(form);
    }

    @Test
    public void theEditHistoryIsShownOnceAfterTheRequestIsReloaded() {
        // Adds one edit-history entry ahead of the Payer block.
        String edited = REQUEST.replace("\"Payer\"", "\"editHistory\":[{\"actionType\":\"1\",\"name\":\"Ivan\",\"editTime\":1796000000000}],\"Payer\"");
        ExchangeRequestFragment opened = openRequest(edited);

        // The listed request is shown at once and then replaced by the full one from the server.
        FragmentExchangeRequestBinding binding = DataBindingUtil.getBinding(opened.requireView());
        // One entry in the answer means exactly one row; a count of two would mean the entry was
        // added again on reload rather than replaced.
        assertEquals(1, binding.historyRv.getAdapter().getItemCount());
    }

    @Test
    public void aRequestWithoutARateOpensInItsScreen() {
        // Drops the exchangeRate field together with its trailing comma, so the JSON stays valid.
        ExchangeRequestFragment opened = openRequest(REQUEST.replace("\"exchangeRate\":\"40.75\",", ""));

        assertTrue(opened.isAdded());
    }

    @Test
    public void aSavedRequestWithoutSignatureInfoOpensInItsScreen() {
        // Drops the whole signatureInfo object together with its trailing comma.
        ExchangeRequestFragment opened = openRequest(REQUEST.replace("\"signatureInfo\":{\"isMustBeSignedByCurrentParticipant\":true},", ""));

        assertTrue(opened.isAdded());
    }

    /** Lists the one request, answers its full order with the same data and opens it from the list. */
    private static ExchangeRequestFragment openRequest(String request) {
        // The full order and the listed request carry the same data.
        Backend.answer("/api/order/v2/payment/fullOrder/777", "{\"data\":" + request + "}");
        FeaRequestsFragment requests = openRequests(SALE_RATES, request);
        // The list is laid out, then its first row tapped.
        clickRow(requests.requireView().findViewById(R.id.recyclerView), 0);
        ExchangeRequestFragment opened = Ui.await(requests.requireActivity().getSupportFragmentManager(), ExchangeRequestFragment.class, 5000);
        assertNotNull(opened);
        Ui.idle(1500);
        return opened;
    }

    /** Answers the FEA sign-in, rates, counters and journal, and opens the "fea" module of a company. */
    private static FeaRequestsFragment openRequests() {
        // The default rates hold only a purchase row, without order limits.
        return openRequests("{\"data\":{\"isTradeSessionOpen\":true,\"exchangeRates\":["
                + "{\"currency\":\"USD\",\"operationType\":\"purchase\",\"commerceRate\":40.75,\"nbuRate\":41.12}]}}", REQUEST);
    }

    /**
     * Each string in pages becomes one journal entry, and total is their count; with none the
     * journal is empty with total 0, while the counters always report one saved request.
     */
    private static FeaRequestsFragment openRequests(String rates, String... pages) {
        Backend.answer("/api/v2/extauth/fea", "{\"data\":\"fea-key\"}");
        // The payments sign-in reports every kind of operation as allowed.
        Backend.answer("/api/order/v2/payment/auth", "{\"data\":{\"ekbIdJurStr\":\"e1\"},\"salePossibility\":true,"
                + "\"purchaseContractPossibility\":true,\"purchaseNoContractPossibility\":true,\"conversionPossibility\":true}");
        Backend.answer("/api/order/v2/payment/exchangeRates", rates);
        Backend.answer("/api/order/v2/payment/counters", "{\"data\":{\"saved\":1,\"forYourSign\":0,\"inWork\":0,\"error\":0}}");
        Backend.answer("/api/order/v2/payment/journal_all", "{\"data\":{\"pages\":[" + String.join(",", pages) + "],\"offset\":0,\"total\":"
                + pages.length + "}}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), AuthLoginFragment.class, 5000));
        // A company with only an id, a name and a code.
        Company company = new Gson().fromJson("{\"id\":\"100\",\"name\":\"Test LLC\",\"crf\":\"12345678\"}", Company.class);
        ModuleChannelBridge bridge = Privat24App.getAppComponent().getFlutterModule();
        // The company is selected before the module is opened for it.
        bridge.selectCompany(company);

        bridge.openModule(NativeModule.FEA, company);
        // The module opens its tabs first, with the requests tab inside them.
        assertNotNull(Ui.await(activity.getSupportFragmentManager(), FeaTabsFragment.class, 5000));
        FeaRequestsFragment requests = Ui.await(activity.getSupportFragmentManager(), FeaRequestsFragment.class, 5000);
        assertNotNull(requests);
        // Lets the counters and journal load before the list is read.
        Ui.idle(2000);
        return requests;
    }

    /** Long-presses the two listed requests; the action panel then stands in place of the tabs. */
    private static FeaOrdersBinding selectBoth(FeaRequestsFragment requests) {
        RecyclerView list = requests.requireView().findViewById(R.id.recyclerView);
        // Lays the list out so both rows have view holders to long-press.
        clickRow(list, -1);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Ui.idle(1000);
        FeaOrdersBinding binding = DataBindingUtil.getBinding(requests.requireView());
        // The action panel shows once rows are selected.
        assertEquals(View.VISIBLE, binding.actionSelector.getVisibility());
        return binding;
    }

    /** Taps the action panel's item with the text. */
    private static void clickAction(FeaOrdersBinding binding, String text) {
        // The action items sit in the panel's first child.
        ViewGroup items = (ViewGroup) binding.actionSelector.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (hasText(item, text)) {
                // A matching item without a click listener fails, with its text as the message.
                assertTrue(text, item.hasOnClickListeners());
                item.performClick();
                return;
            }
        }
        // Reached only when no item carries the text.
        throw new AssertionError("no action " + text);
    }

    /**
     * Searches depth first and stops at the first match; contentEquals compares characters only,
     * so styled text still matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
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

    /**
     * Returns the first TabLayout found depth first, or null when the tree holds none.
     */
    private static View findTabs(View view) {
        if (view instanceof TabLayout) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findTabs(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String lastBody(String path) {
        List<RecordedRequest> requests = Backend.requests(path);
        assertFalse(path, requests.isEmpty());
        return requests.get(requests.size() - 1).getBody().readUtf8();
    }

    /**
     * Parses the whole body as a JSON object and returns the named field as a string; a missing
     * field throws rather than returning null.
     */
    private static String field(String json, String name) {
        return new Gson().fromJson(json, com.google.gson.JsonObject.class).get(name).getAsString();
    }

    /**
     * An exact 1080 by 1920 measure and layout binds the visible rows; without layout
     * findViewHolderForAdapterPosition returns null.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A negative position only lays the list out.
        if (position >= 0) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }
}
