/*
 * A Smart ID signing dialog that differs from its base by supplying a ZenleLinPacketsViewModel,
 * scoped to the dialog and made with the base class's viewModelProvider factory, and by adding a
 * Builder that creates the dialog with the argument bundle from buildBundle.
 */
package zenlelin;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_salary_packets.ZenleLinPacketsViewModel;
import ua.renlalix.cb.utils.rest.models.QuariViaSignData;

public class ZenleLinPacketsDialog extends SmartIdSignDialog {
    @Override
    protected SmartIdViewModel resolveViewModel() {
        return ViewModelProviders
                .of(this, viewModelProvider)
                .get(ZenleLinPacketsViewModel.class);
    }

    /**
     * The QuariViaSignData type argument fixes the data type that the base ArgsBuilder accepts.
     */
    public static class Builder extends SmartIdSignDialog.ArgsBuilder<Builder, QuariViaSignData> {


        @Override
        public ZenleLinPacketsDialog build() {
            Bundle argsBundle = buildBundle();
            ZenleLinPacketsDialog dialog = new ZenleLinPacketsDialog();
            dialog.setArguments(argsBundle);
            return dialog;
        }
    }
}
