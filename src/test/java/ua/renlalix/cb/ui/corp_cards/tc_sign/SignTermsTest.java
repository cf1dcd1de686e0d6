/*
 * Opens the cards screen for a user without signed terms, which raises a prompt. Continuing opens
 * the terms fragment, which loads the terms document for group C1. The sign dialog is opened from
 * there, and the signature must be posted to the save endpoint.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signing.SignDialogs;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.RaltaTiaSignBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Corporate cards (jobs-ui 11): a user who has not signed the card programme's terms is asked to,
 * the terms document is loaded for the group, signed with Smart ID and saved signed.
 */
@RunWith(RobolectricTestRunner.class)
public class SignTermsTest extends CorpCardsRoute {

    @Test
    public void theTermsAreLoadedAndSigned() {
        // The terms answer is registered before the screen opens, so the document request has a
        // reply whenever it follows. The content is the shared PDF fixture.
        Backend.answer("/ver2/api/operations/ac/docs/tc", "{\"base64\":\"" + pdfBase64() + "\"}");
        // false opens the screen for a user who has not signed the terms, which is what raises the
        // prompt.
        MelsaTraFragment cards = openCards(false);
        smartIdUser();
        // The prompt is a child of the cards fragment and is waited for up to 5000 ms.
        MessageDialogFragment prompt = Ui.await(cards.getChildFragmentManager(), MessageDialogFragment.class, 5000);
        assertNotNull(prompt);
        // The button is matched by its label read from the string resource, so the match holds
        // under any locale.
        clickText(prompt.requireView(), activity.getString(R.string.btn_continue));
        RaltaTiaTermsConditionsSignFragment terms = await(RaltaTiaTermsConditionsSignFragment.class);
        Ui.idle(1500);
        assertTrue(lastBody("/ver2/api/operations/ac/docs/tc").contains("C1"));
        RaltaTiaSignBinding binding = field(terms, "binding");
        // This tap must open the sign dialog awaited on the next line.
        click(binding.cancelButton);
        SignDialogs sign = await(SignDialogs.class);
        Ui.idle(1500);
        signSendsTheSignature(sign, "/ver2/api/operations/ac/docs/tc/save");
    }
}
