/*
 * A ListDialog of payment cards that hands back the card the user picks. newInstance packs the
 * request key, header key and card list into the fragment arguments. createAdapter builds a
 * CardPaymentAdapter from the injected theme manager and fuel labels and subscribes to its
 * selection. A pick sends the result under RESULT_KEY and then dismisses the dialog.
 */
package cardpayment2;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.common.actions.ListDialog;
import app.labels.FuelLabels;
import theme.ThemeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CardPaymentEntity;

public class CardPaymentDialog extends ListDialog<CardPaymentEntity> {

	public static final String TAG = CardPaymentDialog.class.getCanonicalName();
	/**
	 * The canonical class name with ":result" appended.
	 */
	public static final String RESULT_KEY = TAG + ":result";

	/**
	 * Package-private so CardPaymentDialogMembersInjector can assign both fields; they must be set
	 * before createAdapter runs, or the adapter receives null.
	 */
	ThemeManager themeManager;
	FuelLabels formatter;

	/**
	 * Sends the result before dismissing. Declares Exception so it fits the RxJava consumer passed
	 * to subscribe.
	 */
	private void onCardSelected(CardPaymentEntity card) throws Exception {
		sendResult(card);
		dismiss();
	}

	@Override
	protected String getResultKey() {
		return RESULT_KEY;
	}

	@Override
	protected RecyclerView.Adapter<?> createAdapter(List<CardPaymentEntity> list) {
		CardPaymentAdapter accountsAdapter = new CardPaymentAdapter(list, themeManager, formatter);
		// The subscription is handed to unsubscribeOnDestroy and tied to this dialog.
		unsubscribeOnDestroy(accountsAdapter.observeSelection()
				.subscribe(this::onCardSelected));
		return accountsAdapter;
	}

	public static CardPaymentDialog newInstance(String requestKey, String headerKey, List<CardPaymentEntity> entities) {
		Bundle args = new Bundle();
		args.putString(ListDialog.requestKeyArg, requestKey);
		args.putString(ListDialog.headerKeyArg, headerKey);
		// Only an ArrayList is stored as the Serializable list; any other List type leaves listArg
		// out of the arguments.
		if (entities instanceof ArrayList) {
			args.putSerializable(ListDialog.listArg, (Serializable) entities);
		}
		CardPaymentDialog dialog = new CardPaymentDialog();
		dialog.setArguments(args);
		return dialog;
	}
}
