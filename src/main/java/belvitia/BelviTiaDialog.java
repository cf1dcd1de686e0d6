/*
 * Shows a list dialog of corporate entities and reports the one the user taps. newInstance packs
 * the request key, header key and entity list into the arguments bundle. createAdapter builds a
 * CorporateListAdapter with the injected theme and fuel labels and subscribes to its selection
 * stream. A tap then passes the entity to sendResult and dismisses the dialog.
 */
package belvitia;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.common.actions.ListDialog;
import app.labels.FuelLabels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CorporateEntity;

public class BelviTiaDialog extends ListDialog<CorporateEntity> {

    public static final String TAG = BelviTiaDialog.class.getCanonicalName();
    /**
     * Built from the canonical class name, so it reads "belvitia.BelviTiaDialog:result".
     */
    public static final String RESULT_KEY = TAG + ":result";

    @Inject ThemeManager theme;
    @Inject FuelLabels fuelFormatter;

    private void onEntitySelected(CorporateEntity entity) throws Exception {
        sendResult(entity);
        dismiss();
    }

    public static BelviTiaDialog newInstance(String requestKey,
                                                    String headerKey,
                                                    ArrayList<CorporateEntity> corporateEntities) {
        Bundle arguments = new Bundle();
        arguments.putString(requestKeyArg, requestKey);
        arguments.putString(headerKeyArg, headerKey);
        arguments.putSerializable(listArg, corporateEntities);

        BelviTiaDialog dialog = new BelviTiaDialog();
        dialog.setArguments(arguments);

        return dialog;
    }

    @Override
    protected String getResultKey() {
        return RESULT_KEY;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<CorporateEntity> corporateEntities) {
        CorporateListAdapter adapter = new CorporateListAdapter(corporateEntities, theme, fuelFormatter);
        // The subscription goes to unsubscribeOnDestroy so that it is disposed along with the
        // dialog.
        unsubscribeOnDestroy(adapter.observeSelection()
                .subscribe(this::onEntitySelected));
        return adapter;
    }
}
