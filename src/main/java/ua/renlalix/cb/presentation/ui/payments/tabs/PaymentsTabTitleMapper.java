/*
 * Looks up a tab's display title by building a string resource name from the enum constant;
 * reverse mapping throws.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import app.util.Converter;
import app.context.AppContextProvider;

import ua.renlalix.cb.core.entity.PaymentsTabName;

public class PaymentsTabTitleMapper extends Converter<PaymentsTabName, String> {

    private final String packageName;
    private final AppContextProvider context;

    public PaymentsTabTitleMapper(AppContextProvider context) {
        this.context = context;
        this.packageName = context.getContext().getPackageName();
    }

    @Override
    public String map(PaymentsTabName tabName) {
        // A constant named ABC becomes payments_tab_abc; a missing string gives id 0, and the
        // mapper returns a null title.
        String resourceName = "payments_tab_" + tabName.name().toLowerCase();
        int id = context.getResources2().getIdentifier(resourceName, "string", packageName);
        return id == 0 ? null : context.getContext().getString(id);
    }

    @Override
    public PaymentsTabName reverseMap(String s) {
        throw new UnsupportedOperationException("reverse map not supported");
    }
}
