/*
 * Walks the whole card-ordering route against canned backend answers. The add-card form posts to
 * the operation endpoint, and the confirmation sheet builds its code cells from the confirm state
 * and submits the typed code with the reference from the first answer. The accepted state adds the
 * card to the list's view model, and saving the list requests the letter document, which is then
 * signed. Each answer is registered before the tap that needs it, and the confirm state is
 * replaced partway through to move from processing to accept.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sign.SignDocumentDialog;
import corp.cards.MelsaTraAddCardsDocFragment;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.databinding.AddCardsDocFragmentBinding;
import ua.renlalix.cb.databinding.FragmentRaltaTiaBinding;
import ua.renlalix.cb.databinding.MelsaTraAddCardBinding;
import ua.renlalix.cb.databinding.MelsaTraAddCardsBinding;
import ua.renlalix.cb.presentation.databinding.SmsConfirmBindingBase;
import ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView;
import ua.renlalix.cb.ui.corp_cards.CorpCardsRoute;
import ua.renlalix.cb.ui.corp_cards.MelsaTraFragment;
import ua.renlalix.cb.ui.corp_cards.add_card.MelsaTraAddCardFragment;
import ua.renlalix.cb.ui.corp_cards.add_card_confirm.AddCardConfirmFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Corporate cards (jobs-ui 11): ordering a new digital card. The card form is sent, confirmed by
 * the OTP code, the cards are sent for their application document, and the document is signed
 * with Smart ID and sent to execute the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCardsTest extends CorpCardsRoute {

    @Test
    public void aNewCardIsConfirmedAndItsApplicationSigned() {
        MelsaTraFragment cards = openCards(true);
        smartIdUser();
        // The confirmRef ref-1 answered here must come back twice: in the code submission, and as
        // the only element of the letter request.
        Backend.answer("/ver2/api/operations/ac", "{\"confirmRef\":\"ref-1\",\"phone\":\"+380501234567\"}");
        // The processing result keeps the sheet waiting for a code. The sms dialog's otpLength of
        // 4 is what the cell count check below rests on.
        Backend.answer("/ver2/api/operations/ac/confirm/state", "{\"bp_confirm_channel\":\"sms\",\"bp_confirm_result\":\"processing\","
                + "\"bp_confirm_dialogs\":{\"sms\":{\"type\":\"sms\",\"triesLeft\":2,\"opt\":{\"otpLength\":4}}}}");
        Backend.answer("/ver2/api/operations/ac/confirm/submit", "{}");
        FragmentRaltaTiaBinding binding = field(cards, "binding");
        click(binding.createButton);
        AddCardsFragment addCards = await(AddCardsFragment.class);
        MelsaTraAddCardsBinding list = field(addCards, "binding");
        click(list.cardView);

        MelsaTraAddCardFragment addCard = await(MelsaTraAddCardFragment.class);
        MelsaTraAddCardBinding form = field(addCard, "binding");
        click(form.typeRadioOne);
        form.cvvInput.setText("+380501234567");
        form.holderInput.setText("Olena Koval");
        click(form.submitButton);
        // C1 is never typed in this test, so it can only arrive from the group data the cards
        // screen was opened with.
        String card = lastBody("/ver2/api/operations/ac");
        // The holder's name travels Base64-encoded.
        String name = java.util.Base64.getEncoder().encodeToString("Olena Koval".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertTrue(card, card.contains("+380501234567") && card.contains(name) && card.contains("C1"));

        // The sheet is a child of the add-card fragment, so it is looked up in that fragment's
        // child manager, waiting at most 5000 ms.
        AddCardConfirmFragment confirm = Ui.await(addCard.getChildFragmentManager(), AddCardConfirmFragment.class, 5000);
        assertNotNull(confirm);
        Ui.idle(1000);
        // The sheet builds its cells from the SMS dialog's otpLength (4: two cells of two
        // digits); the user types the code into them.
        AuthOtvView cells = ((SmsConfirmBindingBase) field(confirm, "binding")).smsInput;
        assertEquals(2, cells.getChildCount());
        ((EditText) cells.getChildAt(0)).setText("12");
        ((EditText) cells.getChildAt(1)).setText("34");
        Ui.idle(1000);
        String submit = lastBody("/ver2/api/operations/ac/confirm/submit");
        assertTrue(submit, submit.contains("1234") && submit.contains("ref-1"));
        // The accept answer replaces processing only after the code has gone out. The 5000 ms idle
        // gives the flow time to finish, after which the list's view model must hold exactly one
        // card.
        Backend.answer("/ver2/api/operations/ac/confirm/state", "{\"bp_confirm_channel\":\"sms\",\"bp_confirm_result\":\"accept\"}");
        Ui.idle(5000);
        assertEquals(1, ((MelsaTraAddCardsViewModel) field(addCards, "viewModel")).getList().size());

        Backend.answer("/ver2/api/operations/ac/docs/letter", "{\"content\":\"" + pdfBase64() + "\"}");
        // The list fragment is awaited again and its binding reread rather than reusing the one
        // taken before the card form opened.
        list = field(await(AddCardsFragment.class), "binding");
        click(list.saveButton);
        Ui.idle(1500);
        // The whole letter request body is a JSON array of confirm references, here the single
        // ref-1.
        assertEquals("[\"ref-1\"]", bodies("/ver2/api/operations/ac/docs/letter").get(0));
        MelsaTraAddCardsDocFragment document = await(MelsaTraAddCardsDocFragment.class);
        AddCardsDocFragmentBinding doc = field(document, "binding");
        click(doc.confirmButton);
        SignDocumentDialog sign = await(SignDocumentDialog.class);
        Ui.idle(1500);
        // Signing the letter document must end with the signature posted to the execute endpoint.
        signSendsTheSignature(sign, "/ver2/api/operations/ac/c/execute");
    }
}
