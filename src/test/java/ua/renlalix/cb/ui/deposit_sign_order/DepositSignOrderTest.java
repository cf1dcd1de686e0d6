/*
 * Signs a deposit order. openOrders shows the orders list, and tapping its last row opens
 * DepositSignOrderFragment, which loads the order document into a PDFView. Ticking the agreement
 * checkbox and tapping sign leads to SmartIdDepositOrderFragment, where a password completes the
 * signing. The checks follow order id 77 from the document request to the sign request and compare
 * the sign body with SignedInModule.SIGNATURE. The test runs with ShadowPdfProcessor registered as
 * a Robolectric shadow.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.deposits.DepositOrdersAdapter;
import app.di.BrowseDepositsTest;
import app.di.DepositsFragment;
import app.smartid3.SmartIdDepositOrderFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import hosts.ShadowPdfProcessor;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.SignedInModule;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.FragmentDepositSignOrderBinding;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.presentation.views.CustomCheckBox;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Review and sign a deposit order (jobs-ui 6, 7): an order waiting for signature shows its document;
 * read and agreed, it opens the Smart ID signing of the order, and the order goes to the sign call
 * with the Smart ID host's signature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class DepositSignOrderTest {

    /**
     * Base64 text served as the body of the documents endpoint. The page-width check below depends
     * on its content.
     */
    private static final String PDF = "JVBERi0xLjQKMSAwIG9iago8PCAvVHlwZSAvQ2F0YWxvZyAvUGFnZXMgMiAwIFIgPj4KZW5kb2JqCjIgMCBvYmoKPDwgL1R5cGUgL1BhZ2VzIC9LaWRzIFszIDAgUl0gL0NvdW50IDEgPj4KZW5kb2JqCjMgMCBvYmoKPDwgL1R5cGUgL1BhZ2UgL1BhcmVudCAyIDAgUiAvTWVkaWFCb3ggWzAgMCAyMDAgMjAwXSA+PgplbmRvYmoKeHJlZgowIDQKMDAwMDAwMDAwMCA2NTUzNSBmIAowMDAwMDAwMDA5IDAwMDAwIG4gCjAwMDAwMDAwNTggMDAwMDAgbiAKMDAwMDAwMDExNSAwMDAwMCBuIAp0cmFpbGVyCjw8IC9TaXplIDQgL1Jvb3QgMSAwIFIgPj4Kc3RhcnR4cmVmCjE4NgolJUVPRgo=";

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void agreedOrderIsSignedWithSmartId() {
        Backend.answer("/api/deposit/v2/orders/documents", PDF);
        // The signing-key stub and the expected SIGNATURE both come from SignedInModule, so the
        // final body comparison stays consistent with the key the signing step receives.
        SignedInModule.answerSigningKey();
        Backend.answer("/api/deposit/v2/sign", "{\"result\":\"ok\"}");
        DepositsFragment deposits = BrowseDepositsTest.openOrders();
        FragmentManager fm = deposits.requireActivity().getSupportFragmentManager();
        RecyclerView orders = BrowseDepositsTest.list(deposits.requireView(), DepositOrdersAdapter.class);
        // Laying the list out binds its rows, after which the last bound child is tapped.
        DepositDetailsTest.laidOut(orders);
        orders.getChildAt(orders.getChildCount() - 1).performClick();
        DepositSignOrderFragment order = Ui.await(fm, DepositSignOrderFragment.class, 3000);
        assertNotNull(order);
        Ui.idle(1500);
        // The documents endpoint must be called exactly once, for order 77. The failure message
        // lists every recorded request.
        assertTrue(Backend.requests("/").toString(), Backend.requests("/api/deposit/v2/orders/documents?orderId=77").size() == 1);
        // The loaded document shows its page (200 points wide) in the document area.
        ImageView page = DepositDetailsTest.find(DepositDetailsTest.find(order.requireView(), PDFView.class), ImageView.class);
        assertTrue(page != null && page.isShown() && page.getDrawable().getIntrinsicWidth() == 200);

        // The checkbox is the reader's agreement. The short idle after it lets the screen react
        // before the sign button is checked.
        DepositDetailsTest.find(order.requireView(), CustomCheckBox.class).performClick();
        Ui.idle(300);
        // Sign is a text button: no fill under its accent-coloured word.
        MaterialButton sign = ((FragmentDepositSignOrderBinding) DataBindingUtil.getBinding(order.requireView())).signButton;
        // Reads the background tint for the button's current drawable state, falling back to 0. An
        // alpha of zero means no visible fill.
        assertEquals(0, Color.alpha(sign.getBackgroundTintList().getColorForState(sign.getDrawableState(), 0)));
        // Clicking by the sign label also asserts that the label is shown.
        DepositDetailsTest.click(order.requireView(), order.getString(R.string.deposit_sign_button));
        Ui.idle(1500);

        SmartIdDepositOrderFragment signing = Ui.find(fm, SmartIdDepositOrderFragment.class);
        assertNotNull(signing);
        SmartIdBaseBinding views = DataBindingUtil.getBinding(signing.requireView());
        views.passwordEdit.setText("Abcdef12");
        views.signButton.performClick();
        // Three seconds covers the key and sign calls started by the signing fragment.
        Ui.idle(3000);

        List<RecordedRequest> signs = Backend.requests("/api/deposit/v2/sign");
        assertEquals(1, signs.size());
        // The sign path must begin with id=77 and carry further query parameters after the
        // ampersand.
        assertTrue(signs.get(0).getPath(), signs.get(0).getPath().startsWith("/api/deposit/v2/sign?id=77&"));
        assertEquals(SignedInModule.SIGNATURE, signs.get(0).getBody().readUtf8());
    }
}
