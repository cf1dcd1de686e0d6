/*
 * Builds a CardPaymentOperationEntity from one journal payment. The creation date is parsed with a
 * fixed English pattern, and the counterpart card number and name fall back or clear when they are
 * empty. State, color, fuel and currency are resolved by the injected mappers. The state mapper
 * runs before the color mapper because the color comes from the already mapped state, not from the
 * raw text. Only map is implemented; reverseMap throws.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.FuelType;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.data.network.response.CardPaymentJournalResponse;
import app.util.Converter;

/**
 * Maps a card payment journal entry to an operation entity.
 */
public class CardPaymentJournalMapper extends Converter<CardPaymentJournalResponse.Payment, CardPaymentOperationEntity> {

    /**
     * SimpleDateFormat holds state, so one instance must not map on several threads at once.
     */
    private final SimpleDateFormat dateFormat;

    private final CardPaymentStateColorMapper colorMapper;
    private final CardPaymentStateMapper stateMapper;
    private final CurrencyNameMapper currencyMapper;
    private final FuelTypeMapper fuelMapper;

    public CardPaymentJournalMapper(CurrencyNameMapper currencyMapper, FuelTypeMapper fuelMapper,
                                       CardPaymentStateColorMapper colorMapper, CardPaymentStateMapper stateMapper) {
        // Locale.ENGLISH keeps month names and AM/PM parsing fixed whatever the device locale is;
        // e.g. "March 05, 2021 01:30:00 PM".
        dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
        this.currencyMapper = currencyMapper;
        this.fuelMapper = fuelMapper;
        this.colorMapper = colorMapper;
        this.stateMapper = stateMapper;
    }

    /**
     * Returns null when the text does not match the pattern instead of throwing.
     */
    private Date parseDate(String value) {
        Date date = null;
        try {
            date = dateFormat.parse(value);
        } catch (ParseException e) {
            // Only ParseException is caught; the date then stays null and the mapping of the other
            // fields goes on.
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public CardPaymentOperationEntity map(CardPaymentJournalResponse.Payment payment) {
        Date date = parseDate(payment.getCreateDate());
        // Falls back to the account when the counterpart card number is empty.
        String bPanNumber = !TextUtils.isEmpty(payment.getBpan()) ? payment.getBpan() : payment.getBacc();
        // An empty name becomes null rather than an empty string, and unlike the number it has no
        // fallback.
        String bPanName = !TextUtils.isEmpty(payment.getBpanName()) ? payment.getBpanName() : null;
        // Passed through as received, with no empty check.
        String otherCompanyName = payment.getBcorpName();
        CardPaymentOperationEntity.State state = stateMapper.map(payment.getState());
        // Color depends on the mapped state, so this line must run after stateMapper.map.
        StatusColor color = colorMapper.map(state);
        // The currency field carries either a fuel code or a currency code; a recognised fuel code
        // wins and leaves the currency null.
        FuelType fuelType = fuelMapper.map(payment.getCurrency());
        CurrencyEntity currencyType = fuelType == null ? currencyMapper.map(payment.getCurrency()) : null;

        // An error code of "000000" means no error and is stored as null.
        String error = "000000".equals(payment.getErrorCode()) ? null : payment.getErrorCode();

        // Arguments follow the entity constructor order: ref, date, payer card and name,
        // counterpart number and name, company, details, amount, currency, both main-card flags,
        // state, color, fuel and error.
        return new CardPaymentOperationEntity(payment.getRef(), date, payment.getApan(), payment.getApanName(), bPanNumber,
                bPanName, otherCompanyName, payment.getDetails(), payment.getAmount(), currencyType, payment.isMainAPan(),
                payment.isMainBPan(), state, color, fuelType, error);
    }

    @Override
    public CardPaymentJournalResponse.Payment reverseMap(CardPaymentOperationEntity cardPaymentOperationEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
