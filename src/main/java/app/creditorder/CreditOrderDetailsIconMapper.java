/*
 * Turns a credit order details type into a drawable icon by building a drawable resource name from
 * the enum constant and looking it up in the app package. Null, UNKNOWN and types without a
 * matching drawable all give null, and mapping back from a drawable is not supported.
 */
package app.creditorder;

import android.graphics.drawable.Drawable;

import app.ui.resources.AppCompatResources;
import app.context.AppContextProvider;
import app.util.Converter;

import ua.renlalix.cb.core.entity.CreditOrderDetailsTypeEntity;

public class CreditOrderDetailsIconMapper extends Converter<CreditOrderDetailsTypeEntity, Drawable> {

    private final AppContextProvider context;
    private final String packageName;

    public CreditOrderDetailsIconMapper(AppContextProvider context) {
        this.context = context;
        // Package name is read once here and reused for every lookup.
        this.packageName = context.getContext().getPackageName();
    }

    @Override
    public Drawable map(CreditOrderDetailsTypeEntity value) {
        if (value != null && value != CreditOrderDetailsTypeEntity.UNKNOWN) {
            // For a constant named FOO the key is "ic_credit_order_details_foo".
            String key = "ic_credit_order_details_" + value.name().toLowerCase();
            int resId = context.getResources2().getIdentifier(key, "drawable", packageName);
            // getIdentifier returns 0 when no drawable has that name, so a missing icon yields
            // null instead of an exception.
            return resId == 0 ? null : AppCompatResources.getDrawable(context.getContext(), resId);
        }
        return null;
    }

    @Override
    public CreditOrderDetailsTypeEntity reverseMap(Drawable value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
