/*
 * Turns a tab name into its icon by building a drawable resource name from the enum constant and
 * looking it up at runtime; only the forward direction is supported.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import android.graphics.drawable.Drawable;

import app.ui.resources.AppCompatResources;
import app.util.Converter;
import app.context.AppContextProvider;

import ua.renlalix.cb.core.entity.PaymentsTabName;

public class PaymentsTabIconMapper extends Converter<PaymentsTabName, Drawable> {

    private final String packageName;
    private final AppContextProvider context;

    public PaymentsTabIconMapper(AppContextProvider context) {
        this.context = context;
        this.packageName = context.getContext().getPackageName();
    }

    @Override
    public Drawable map(PaymentsTabName tabName) {
        // A constant named ABC becomes ic_tab_type_abc. getIdentifier returns 0 when no such
        // drawable exists, and the mapper then returns null.
        String resourceName = "ic_tab_type_" + tabName.name().toLowerCase();
        int resId = context.getResources2().getIdentifier(resourceName, "drawable", packageName);
        return resId == 0 ? null : AppCompatResources.getDrawable(context.getContext(), resId);
    }

    @Override
    public PaymentsTabName reverseMap(Drawable drawable) {
        throw new UnsupportedOperationException("reverse map not supported");
    }

}
