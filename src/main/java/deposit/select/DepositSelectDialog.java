/*
 * Dialog listing deposits for the user to pick from, built on ListDialog. newInstance packs the
 * result key, title key, deposit list and withdraw flag into the arguments. createAdapter later
 * reads the flag back and wires the adapter's selection stream, so that a tap sends the chosen
 * deposit as the result and closes the dialog.
 */
package deposit.select;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.common.actions.ListDialog;
import app.labels.DepositLabels;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.DepositEntity;

public class DepositSelectDialog extends ListDialog<DepositEntity> {
    public static final String TAG = DepositSelectDialog.class.getCanonicalName();
    public static final String RESULT_KEY = TAG + ":result";
    protected static final String FOR_WITHDRAW_KEY = TAG + ":forWithdrawKey";

    /**
     * Set by DepositSelectDialogMembersInjector. Both fields must be set before createAdapter
     * runs, since they go straight into the adapter.
     */
    DepositLabels typeFormatter;
    ThemeManager themeManager;

    private void onDepositSelected(DepositEntity item) throws Exception {
        sendResult(item);
        dismiss();
    }

    public static DepositSelectDialog newInstance(String resultKey, String titleKey, ArrayList<DepositEntity> potentialAccounts, boolean forWithdraw) {
        Bundle args = new Bundle();

        args.putString(requestKeyArg, resultKey);
        args.putString(headerKeyArg, titleKey);
        // An ArrayList is required here because the bundle stores the list as a Serializable.
        args.putSerializable(listArg, potentialAccounts);
        args.putBoolean(FOR_WITHDRAW_KEY, forWithdraw);

        DepositSelectDialog dialog = new DepositSelectDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected String getResultKey() {
        return RESULT_KEY;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<DepositEntity> items) {
        // Reads the flag stored by newInstance, and getBoolean gives false when the key is absent.
        boolean forWithdraw = getArguments().getBoolean(FOR_WITHDRAW_KEY);
        DepositListAdapter adapter = new DepositListAdapter(items, themeManager, typeFormatter, forWithdraw);
        // The subscription is registered with unsubscribeOnDestroy from ListDialog.
        unsubscribeOnDestroy(adapter.selectionObservable()
                .subscribe(this::onDepositSelected));

        return adapter;
    }
}
