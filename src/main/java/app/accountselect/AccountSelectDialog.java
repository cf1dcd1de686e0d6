/*
 * Shows accounts in a ListDialog and returns the chosen one. newInstance packs the request key,
 * title and account list into the arguments under ListDialog's keys. createAdapter builds an
 * AccountListAdapter and subscribes to its taps, so a tap sends the account under RESULT_KEY and
 * then dismisses the dialog. viewModelFactory and tmBinding are filled in by
 * AccountSelectDialogInjector and must be set before createAdapter runs.
 */
package app.accountselect;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.actions.ListDialog;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.AccountEntity;

public class AccountSelectDialog extends ListDialog<AccountEntity> {
    public static final String TAG = AccountSelectDialog.class.getCanonicalName();
    public static final String RESULT_KEY = TAG + ":result";

    ViewModelProvider.Factory viewModelFactory;
    ThemeManager tmBinding;

    private void onAccountSelected(AccountEntity account) {
        sendResult(account);
        dismiss();
    }

    @Override
    protected String getResultKey() {
        return RESULT_KEY;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<AccountEntity> data) {
        final AccountListAdapter adapter = new AccountListAdapter(this, viewModelFactory, data, tmBinding);
        // The subscription is handed to unsubscribeOnDestroy so that the adapter's tap stream no
        // longer reaches this dialog after it is destroyed.
        unsubscribeOnDestroy(adapter.getAccountSelections().subscribe(this::onAccountSelected));
        return adapter;
    }

    public static AccountSelectDialog newInstance(String requestKey, String title, ArrayList<AccountEntity> data) {
        Bundle bundle = new Bundle();
        bundle.putString(ListDialog.requestKeyArg, requestKey);
        bundle.putString(ListDialog.headerKeyArg, title);
        // The list is passed as an ArrayList because putSerializable needs a Serializable value,
        // and ArrayList is one.
        bundle.putSerializable(ListDialog.listArg, data);
        final AccountSelectDialog dialog = new AccountSelectDialog();
        dialog.setArguments(bundle);
        return dialog;
    }
}
