/*
 * Maps a currency to its icon drawable for deposit rows, one way only. map chooses the drawable,
 * and reverseMap always throws.
 */
package deposits;

import android.graphics.drawable.Drawable;

import app.resources.ResourceProvider;
import app.util.Converter;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CurrencyEntity;

public class CurrencyDrawableMapper extends Converter<CurrencyEntity, Drawable> {

    private final ResourceProvider resources;

    public CurrencyDrawableMapper(ResourceProvider resources) {
        this.resources = resources;
    }

    @Override
    public Drawable map(CurrencyEntity from) {
        // An identity check: only USD gets the USD icon. Every other value, null included, falls
        // through to the UAH icon.
        if (from == CurrencyEntity.USD) {
            return resources.getDrawable(R.drawable.ic_currency_usd);
        }
        return resources.getDrawable(R.drawable.ic_currency_uah);
    }

    @Override
    public CurrencyEntity reverseMap(Drawable to) {
        // Going from a drawable back to a currency is not supported, so any call throws.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
