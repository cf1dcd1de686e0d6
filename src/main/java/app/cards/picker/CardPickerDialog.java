/*
 * Extends the account-selection dialog so the list shows the given accounts first, then any cards
 * passed in, and returns whichever item the user taps as the dialog result. newInstance packs the
 * request key, header key, accounts and cards into the fragment arguments, and getSelectedCards
 * reads the cards back. createAdapter joins an account adapter and a card adapter and subscribes
 * to both click streams. Either handler sends the tapped entity as the result and then dismisses.
 * The injected themeManager and viewModelFactory2 must be set before createAdapter runs, because
 * both adapters are built from them.
 */
package app.cards.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.accountselect.AccountListAdapter;
import app.accountselect.AccountSelectDialog;
import app.common.actions.ListDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;

public class CardPickerDialog extends AccountSelectDialog {
    /**
     * This argument key for the card list is built from the parent's TAG.
     */
    protected static final String KEY_LIST_CARDS = TAG + ":list_cards";
    public static final String KEY_RESULT = TAG + ":result";

    ThemeManager themeManager;

    ViewModelProvider.Factory viewModelFactory2;

    public static CardPickerDialog newInstance(final String requestKey, final String headerKey,
                                               final ArrayList<AccountEntity> entities,
                                               final List<CardEntity> selectedCards) {
        Bundle args = new Bundle();
        args.putString(ListDialog.requestKeyArg, requestKey);
        args.putString(ListDialog.headerKeyArg, headerKey);
        args.putSerializable(ListDialog.listArg, entities);
        // Only ArrayList instances are stored in the arguments
        if (selectedCards instanceof ArrayList) {
            args.putSerializable(KEY_LIST_CARDS, (Serializable) selectedCards);
        }

        CardPickerDialog dialog = new CardPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected boolean isListEmpty() {
        ArrayList<CardEntity> cards = getSelectedCards();
        // Returns true only when the parent reports no accounts and the card list is also empty.
        // For example, zero accounts with one card returns false.
        return super.isListEmpty() && cards.isEmpty();
    }

    @Override
    protected String getResultKey() {
        return KEY_RESULT;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<AccountEntity> entities) {
        ArrayList<CardEntity> cards = getSelectedCards();

        // The account adapter receives this dialog and viewModelFactory2, so field injection has
        // to have happened before the adapter is created.
        AccountListAdapter accountListAdapter = new AccountListAdapter(this, viewModelFactory2,
                entities, themeManager);

        CardListAdapter cardAdapter = new CardListAdapter(themeManager, cards);

        // Accounts are listed first, followed by the cards
        ConcatAdapter adapter = new ConcatAdapter(accountListAdapter, cardAdapter);

        // The first tap on either an account or a card ends the dialog, because both handlers send
        // a result and then dismiss.
        unsubscribeOnDestroy(accountListAdapter.getAccountSelections().subscribe(this::onAccountSelected));
        unsubscribeOnDestroy(cardAdapter.getClickEvents().subscribe(this::onCardSelected));

        return adapter;
    }

    private void onCardSelected(CardEntity card) throws Exception {
        // The card is sent as the result before the dialog is dismissed, in the same order that
        // onAccountSelected uses.
        sendResult(card);
        dismiss();
    }

    private void onAccountSelected(AccountEntity account) throws Exception {
        sendResult(account);
        dismiss();
    }

    protected ArrayList<CardEntity> getSelectedCards() {
        ArrayList<CardEntity> cards;
        Bundle bundle = requireArguments();
        if (bundle.containsKey(KEY_LIST_CARDS)) {
            // This unchecked cast holds because newInstance stores a value under this key only
            // when it is an ArrayList.
            cards = (ArrayList<CardEntity>) bundle.getSerializable(KEY_LIST_CARDS);
        } else {
            // A null or non-ArrayList cards argument leaves the key absent, so callers get an
            // empty list rather than null.
            cards = new ArrayList<>();
        }
        return cards;
    }


}
