/*
 * Converts a card response into a CardEntity, copying holder name, PAN, bank name and INN as they
 * are and replacing the currency with the enum name that CurrencyMapper returns; only the forward
 * direction is implemented.
 */
package ua.renlalix.cb.data.network.mappers;

import app.analytics.SessionClient;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.data.network.response.CardResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CardMapper extends Converter<CardResponse, CardEntity> {

    private final CurrencyMapper currencyMapper;
    private final SessionClient reporter;

    public CardMapper(CurrencyMapper currencyMapper, SessionClient reporter) {
        this.currencyMapper = currencyMapper;
        this.reporter = reporter;
    }

    @Override
    public CardEntity map(CardResponse from) {
        String currency;

        // Any exception from the currency lookup, including the one a null result raises on
        // name(), is recorded to Firebase Crashlytics and replaced by "-" so the card still maps.
        try {
            currency = currencyMapper.map(from.getCurrency()).name();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            currency = "-";
        }

        return new CardEntity(
                from.getFio(),
                from.getPan(),
                currency,
                from.getBankName(),
                from.getInn()
        );
    }

    @Override
    public CardResponse reverseMap(CardEntity to) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
