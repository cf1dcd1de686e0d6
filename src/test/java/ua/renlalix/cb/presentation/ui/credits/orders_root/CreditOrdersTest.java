/*
 * Walks the credit order flow under Robolectric against the Backend test server, starting each
 * test from the credits home's create button. The first test checks that opening the orders sends
 * one conditions request and shows the empty panel when the answer has no products. The second
 * follows one product from its listed row through its details, then the order form with currency,
 * amount and term picked, then the summary in UAH and the sent order. The third sends an order the
 * server refuses and checks the count in the reported message.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.creditorder2.CreditOrderFieldDialog;
import app.di.BrowseDepositsTest;
import renvinor.CreditOrderFieldAdapter;
import renvinor.CreditOrderListAdapter;

import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.buttons.AppButton;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.textview.CustomEditText;
import ua.renlalix.cb.presentation.databinding.ListCardBinding;
import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeFragment;
import ua.renlalix.cb.presentation.ui.credits.home.CreditsHomeTest;
import ua.renlalix.cb.presentation.ui.credits.order_create.fragments.CreditCreateOrderDetailsFragment;
import ua.renlalix.cb.presentation.ui.credits.order_create.fragments.CreditCreateOrderFragment;
import ua.renlalix.cb.presentation.ui.credits.order_details.CreditOrderDetailsFragment;
import ua.renlalix.cb.presentation.ui.credits.orders.RenviNorFragment;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Credit orders (jobs-ui 8): the credits home's create button opens the orders, which load the
 * company's credit conditions; the products the server answers are listed through the app's
 * catalogue (credit_conditions.json), and a chosen product's order is filled in and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditOrdersTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void createButtonOpensTheOrdersWithTheCompanysConditions() {
        Backend.answer("/api/acr/conditions", "{\"r\":[{\"LoansConditionsVIPv2\":[{\"res_data\":[]}]}]}");
        CreditsHomeFragment home = CreditsHomeTest.openTab(0);
        FragmentManager fm = home.requireActivity().getSupportFragmentManager();

        // The create button is found by its type within the home's view, not by id.
        DepositDetailsTest.find(home.requireView(), ExtendedFloatingActionCreateButton.class).performClick();
        RenviNorRootFragment root = Ui.await(fm, RenviNorRootFragment.class, 3000);
        assertNotNull(root);
        Ui.idle(1500);

        // The orders list lives in the root fragment's child manager, so it is looked up there and
        // not in the activity's manager.
        RenviNorFragment orders = Ui.find(root.getChildFragmentManager(), RenviNorFragment.class);
        assertNotNull(orders);
        // Exactly one conditions request is expected; on failure, the message lists every request
        // the server received.
        assertEquals(Backend.requests("/").toString(), 1, Backend.requests("/api/acr/conditions").size());
        // The conditions request body has to contain 700.
        assertTrue(Backend.requests("/api/acr/conditions").get(0).getBody().readUtf8().contains("700"));
        // No product matches, so the empty state is shown.
        assertEquals(android.view.View.VISIBLE, orders.requireView().findViewById(R.id.topPanel).getVisibility());
    }

    @Test
    public void aChosenProductIsOrderedWithTheUsersAmount() {
        // One product, version V7 and loan type L2, with two rates: UAH from 10000 to 500000 at 18
        // over a term of 12, and USD from 1000 to 20000 at 9 over 24.
        Backend.answer("/api/acr/conditions", "{\"r\":[{\"LoansConditionsVIPv2\":[{\"res_data\":[{\"version_condition\":\"V7\","
                + "\"loan_type_code\":\"L2\",\"rates\":[{\"currency\":\"UAH\",\"min_amount\":10000,\"max_amount\":500000,"
                + "\"rate\":\"18\",\"cred_term\":12},{\"currency\":\"USD\",\"min_amount\":1000,\"max_amount\":20000,"
                + "\"rate\":\"9\",\"cred_term\":24}]}]}]}]}");
        // USD at 41.5 is the rate the summary uses to express 15000 USD in UAH.
        Backend.answer("/api/acr/exchange_rates", "{\"resultData\":[{\"ccy\":\"USD\",\"rate\":41.5}]}");
        // A successful answer with id_app A-77, which the final message must show.
        Backend.answer("/api/acr/new_order", "{\"response\":{\"successfully\":\"y\",\"resultData\":{\"id_app\":\"A-77\"}}}");
        CreditsHomeFragment home = CreditsHomeTest.openTab(0);
        DepositDetailsTest.find(home.requireView(), ExtendedFloatingActionCreateButton.class).performClick();
        RenviNorRootFragment root = Ui.await(home.requireActivity().getSupportFragmentManager(), RenviNorRootFragment.class, 3000);
        Ui.idle(1500);

        // The server's product is listed with its rate; ticking it enables the create button.
        RenviNorFragment orders = Ui.find(root.getChildFragmentManager(), RenviNorFragment.class);
        RecyclerView list = BrowseDepositsTest.list(orders.requireView(), RecyclerView.Adapter.class);
        assertEquals(1, list.getAdapter().getItemCount());
        String row = BrowseDepositsTest.texts(DepositDetailsTest.laidOut(list));
        // The row must show the 18% rate of the UAH entry.
        assertTrue(row, row.contains("18%"));
        // product is everything before the first '|' in the row text. It is later looked for in
        // the details and, fenced by '|', in the summary.
        String product = row.substring(0, row.indexOf('|'));
        // A tap on the product shows its details; back returns to the list.
        DepositDetailsTest.find(list, ShadowLayout.class).getChildAt(0).performClick();
        Ui.idle(1000);
        CreditOrderDetailsFragment info = Ui.find(root.getChildFragmentManager(), CreditOrderDetailsFragment.class);
        assertNotNull(info);
        assertTrue(BrowseDepositsTest.texts(info.requireView()).contains(product));
        // Back must pop the details off the child stack and leave the orders list.
        home.requireActivity().onBackPressed();
        Ui.idle(1000);
        assertNull(Ui.find(root.getChildFragmentManager(), CreditOrderDetailsFragment.class));
        // The orders fragment and its list are fetched again after going back, and laid out before
        // the checkbox is searched for.
        orders = Ui.find(root.getChildFragmentManager(), RenviNorFragment.class);
        list = BrowseDepositsTest.list(DepositDetailsTest.laidOut(orders.requireView()), RecyclerView.Adapter.class);
        // Ticking the product's checkbox is what enables the create button checked next.
        DepositDetailsTest.find(list, CheckBox.class).performClick();
        Ui.idle(1000);
        MaterialButton create = orders.requireView().findViewById(R.id.secondaryButton);
        assertTrue(create.isEnabled());
        // The create bar's word is drawn in another colour than the bar itself.
        assertNotEquals(create.getBackgroundTintList().getColorForState(create.getDrawableState(), 0), create.getCurrentTextColor());
        create.performClick();
        Ui.idle(1500);

        // The order's fields: the currency is picked in the field dialog, the amount typed.
        CreditCreateOrderFragment form = Ui.find(root.getChildFragmentManager(), CreditCreateOrderFragment.class);
        assertNotNull(form);
        // The order's card: its product name and its background in the theme's colours.
        RecyclerView cards = BrowseDepositsTest.list(DepositDetailsTest.laidOut(form.requireView()), CreditOrderListAdapter.class);
        // Position 1 of the card list holds the order's card; its label colour and card background
        // must not be fully transparent.
        ListCardBinding order = DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(1).itemView);
        assertNotEquals(0, Color.alpha(order.label.getCurrentTextColor()));
        assertNotEquals(0, Color.alpha(order.card.getCardBackgroundColor().getDefaultColor()));
        RecyclerView fields = BrowseDepositsTest.list(DepositDetailsTest.laidOut(form.requireView()), CreditOrderFieldAdapter.class);
        // Tapping the row that shows UAH opens the currency dialog in the root's child manager.
        DepositDetailsTest.clickRow(fields, "UAH");
        Ui.idle(1000);
        CreditOrderFieldDialog dialog = Ui.find(root.getChildFragmentManager(), CreditOrderFieldDialog.class);
        assertNotNull(dialog);
        DepositDetailsTest.clickRow(BrowseDepositsTest.list(dialog.requireView(), RecyclerView.Adapter.class), "USD");
        Ui.idle(1000);
        // The field list is fetched again after the currency change, before the amount is edited.
        fields = BrowseDepositsTest.list(DepositDetailsTest.laidOut(form.requireView()), CreditOrderFieldAdapter.class);
        Editable amount = DepositDetailsTest.find(fields, CustomEditText.class).getText();
        // The amount field holds a number followed by " USD", and only the part before that suffix
        // is replaced with 15000, so the suffix must be present for the replace to work.
        amount.replace(0, amount.toString().indexOf(" USD"), "15000");
        // The term is picked from the product's rates, which count it in months.
        DepositDetailsTest.clickRow(fields, "12 months");
        Ui.idle(1000);
        dialog = Ui.find(root.getChildFragmentManager(), CreditOrderFieldDialog.class);
        DepositDetailsTest.clickRow(BrowseDepositsTest.list(dialog.requireView(), RecyclerView.Adapter.class), "24 months");
        Ui.idle(1000);
        fields = BrowseDepositsTest.list(DepositDetailsTest.laidOut(form.requireView()), CreditOrderFieldAdapter.class);
        assertTrue(BrowseDepositsTest.texts(fields), BrowseDepositsTest.texts(fields).contains("24 months"));
        // The AppButton under the form moves on to the summary.
        DepositDetailsTest.find(form.requireView(), AppButton.class).performClick();
        Ui.idle(2000);

        // The summary shows the product under its name and the total in UAH; sending it reaches the
        // server with the user's input.
        CreditCreateOrderDetailsFragment summary = Ui.find(root.getChildFragmentManager(), CreditCreateOrderDetailsFragment.class);
        assertNotNull(summary);
        String total = BrowseDepositsTest.texts(DepositDetailsTest.laidOut(summary.requireView()));
        // 15000 USD at 41.5 gives 622500 UAH, shown with a space between thousands as 622 500;
        // product must appear as a whole text between separators.
        assertTrue(total, total.contains("|" + product + "|") && total.contains("622 500"));
        DepositDetailsTest.find(summary.requireView(), MaterialButton.class).performClick();
        Ui.idle(2000);
        String body = Backend.requests("/api/acr/new_order").get(0).getBody().readUtf8();
        // The amount is sent as a string with two decimals, loan_type_code L2 goes out as
        // type_loan, and the term 24 is sent as a number rather than a string.
        assertTrue(body, body.contains("\"amount\":\"15000.00\",") && body.contains("\"currency\":\"USD\"")
                && body.contains("\"type_loan\":\"L2\"") && body.contains("\"version_condition\":\"V7\"")
                && body.contains("\"term\":24"));
        // The result dialog is shown in the activity's fragment manager, not the root's.
        MessageDialogFragment done = Ui.find(home.requireActivity().getSupportFragmentManager(), MessageDialogFragment.class);
        assertNotNull(done);
        String message = BrowseDepositsTest.texts(done.getDialog().getWindow().getDecorView());
        assertTrue(message, message.contains("A-77"));
    }

    @Test
    public void anOrderTheServerDoesNotAcceptIsReportedAsNotSent() {
        // Only a UAH rate this time, so the form's amount ends in " UAH" and no currency has to be
        // picked.
        Backend.answer("/api/acr/conditions", "{\"r\":[{\"LoansConditionsVIPv2\":[{\"res_data\":[{\"version_condition\":\"V7\","
                + "\"loan_type_code\":\"L2\",\"rates\":[{\"currency\":\"UAH\",\"min_amount\":10000,\"max_amount\":500000,"
                + "\"rate\":\"18\",\"cred_term\":12}]}]}]}]}");
        // successfully is "n", which the app must report as a request not sent.
        Backend.answer("/api/acr/new_order", "{\"response\":{\"successfully\":\"n\"}}");
        CreditsHomeFragment home = CreditsHomeTest.openTab(0);
        DepositDetailsTest.find(home.requireView(), ExtendedFloatingActionCreateButton.class).performClick();
        RenviNorRootFragment root = Ui.await(home.requireActivity().getSupportFragmentManager(), RenviNorRootFragment.class, 3000);
        Ui.idle(1500);
        RenviNorFragment orders = Ui.find(root.getChildFragmentManager(), RenviNorFragment.class);
        RecyclerView list = BrowseDepositsTest.list(DepositDetailsTest.laidOut(orders.requireView()), RecyclerView.Adapter.class);
        DepositDetailsTest.find(list, CheckBox.class).performClick();
        Ui.idle(1000);
        ((MaterialButton) orders.requireView().findViewById(R.id.secondaryButton)).performClick();
        Ui.idle(1500);
        CreditCreateOrderFragment form = Ui.find(root.getChildFragmentManager(), CreditCreateOrderFragment.class);
        RecyclerView fields = BrowseDepositsTest.list(DepositDetailsTest.laidOut(form.requireView()), CreditOrderFieldAdapter.class);
        Editable amount = DepositDetailsTest.find(fields, CustomEditText.class).getText();
        amount.replace(0, amount.toString().indexOf(" UAH"), "15000");
        Ui.idle(500);
        DepositDetailsTest.find(form.requireView(), AppButton.class).performClick();
        Ui.idle(2000);
        CreditCreateOrderDetailsFragment summary = Ui.find(root.getChildFragmentManager(), CreditCreateOrderDetailsFragment.class);
        // Requests are counted just before sending, so the check below sees only the one caused by
        // the summary button.
        int sent = Backend.requests("/api/acr/new_order").size();
        DepositDetailsTest.find(DepositDetailsTest.laidOut(summary.requireView()), MaterialButton.class).performClick();
        Ui.idle(2000);

        assertEquals(sent + 1, Backend.requests("/api/acr/new_order").size());
        MessageDialogFragment shown = Ui.find(home.requireActivity().getSupportFragmentManager(), MessageDialogFragment.class);
        assertNotNull(shown);
        String message = BrowseDepositsTest.texts(shown.getDialog().getWindow().getDecorView());
        // One order, refused, so the message counts one unsent out of one.
        assertTrue(message, message.contains("Requests not sent: 1 of 1"));
    }
}
