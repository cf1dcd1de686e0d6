/*
 * Closes the deposit that DepositDetailsTest.openDeposit opens. The info tab's close action shows
 * a signer picker in the info fragment's child manager. Choosing a signer brings up a confirmation
 * dialog there, and confirming sends a single close_v3 request. The test checks that the request
 * names signer S2 and deal REF1, both taken from openDeposit's stubs. It also checks that the
 * activity is back on the deposits list with the details screen gone.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.actions.SelectDialog;
import app.di.DepositsFragment;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsFragment;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Close a deposit (jobs-ui 7): the info tab's close action asks for a signer, confirms and sends the request. */
@RunWith(RobolectricTestRunner.class)
public class CloseDepositTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void closeSendsTheChosenSignerAndReturnsToTheDeposits() {
        Backend.answer("/api/deposit/v2/close_v3", "{\"id\":91,\"rc\":0}");
        DepositDetailsFragment details = DepositDetailsTest.openDeposit();
        DepositInfoFragment info = Ui.find(details.getChildFragmentManager(), DepositInfoFragment.class);
        // The activity's manager is kept before closing because the details fragment is removed by
        // the close and the final checks run against the activity.
        FragmentManager fm = details.requireActivity().getSupportFragmentManager();

        // Buttons are found by their label from the app's string resources, and click also
        // requires the label to be shown.
        DepositDetailsTest.click(info.requireView(), info.getString(ua.renlalix.cb.R.string.close));
        Ui.idle(500);
        SelectDialog signers = Ui.find(info.getChildFragmentManager(), SelectDialog.class);
        assertNotNull(signers);
        RecyclerView list = DepositDetailsTest.find(signers.requireView(), RecyclerView.class);
        // Picks the second signer row in openDeposit's stub, whose id is S2.
        DepositDetailsTest.clickRow(list, "Bob Signer");
        Ui.idle(500);
        MessageDialogFragment confirm = Ui.find(info.getChildFragmentManager(), MessageDialogFragment.class);
        assertNotNull(confirm);
        DepositDetailsTest.click(confirm.requireView(), info.getString(ua.renlalix.cb.R.string.yes));
        Ui.idle(1500);

        // Exactly one close request must be sent; a repeated confirm would show up as a second
        // recorded request.
        assertEquals(1, Backend.requests("/api/deposit/v2/close_v3").size());
        RecordedRequest close = Backend.requests("/api/deposit/v2/close_v3").get(0);
        String body = close.getBody().readUtf8();
        assertTrue(body, body.contains("\"signerId\":\"S2\"") && body.contains("\"dealRef\":\"REF1\""));
        // Waiting for DepositsFragment and then finding no DepositDetailsFragment shows the close
        // led back to the list.
        assertNotNull(Ui.await(fm, DepositsFragment.class, 3000));
        assertNull(Ui.find(fm, DepositDetailsFragment.class));
    }
}
