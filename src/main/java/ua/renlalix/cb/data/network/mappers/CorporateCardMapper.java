/*
 * Converts one corporate card entry from the summary response into a card entity. The number and
 * expiry date are trimmed and formatted here, while state, status color, currency and prefix come
 * from four injected mappers. The state is mapped once and then passed to the color mapper, so the
 * color always follows that state. The reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import app.util2.StringUtils;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.data.network.response.CorporatesSummaryResponse;

public class CorporateCardMapper extends Converter<CorporatesSummaryResponse.Pan, CorporateCardEntity> {

    private final CorporateCardPanStateMapper stateMapper;
    private final CorporateCardStateColorMapper statusColorMapper;
    private final CurrencyMapper currencyMapper;
    private final PrefixStringMapper prefixStringMapper;

    public CorporateCardMapper(CorporateCardPanStateMapper stateMapper,
                               CorporateCardStateColorMapper statusColorMapper,
                               CurrencyMapper currencyMapper,
                               PrefixStringMapper prefixStringMapper) {
        this.stateMapper = stateMapper;
        this.statusColorMapper = statusColorMapper;
        this.currencyMapper = currencyMapper;
        this.prefixStringMapper = prefixStringMapper;
    }

    // turns "MMYY" into "MM/YY"
    private String formatExpiryDate(CorporatesSummaryResponse.Pan pan) {
        // A null or empty value gives null; e.g. "0925" becomes "09/25", and a one-character value
        // makes substring(0, 2) throw StringIndexOutOfBoundsException.
        String expDate = pan.getExpDate();

        if (StringUtils.isNullOrEmpty(expDate))
            return null;
        else
            return expDate.substring(0, 2) + "/" + expDate.substring(2);
    }

    // the card number is the account number without the trailing currency code
    private String extractCardNumber(CorporatesSummaryResponse.Pan pan) {
        String can = pan.getCan();
        String currencyCode = pan.getCurrencyCode();

        // Drops as many trailing characters as the currency code is long, e.g. can "12345678XYZ"
        // with code "XYZ" gives "12345678"; either value null gives null, and a code longer than
        // the account makes substring throw.
        return (can != null) && (currencyCode != null) ? can.substring(0, can.length() - currencyCode.length()) : null;
    }

    @Override
    public CorporateCardEntity map(CorporatesSummaryResponse.Pan value) {
        String cardNumber = extractCardNumber(value);
        // The prefix is derived from the card id, not from the extracted number.
        String prefixString = prefixStringMapper.map(value.getId());

        String expiryDate = formatExpiryDate(value);

        // The state mapper gets the whole entry rather than one field, and its result is reused
        // below for the status color.
        CorporateCardEntity.State state = stateMapper.map(value);
        CurrencyEntity currency = currencyMapper.map(value.getCurrencyCode());

        // Arguments are positional, so this order must match the entity constructor; several are
        // Strings and a swap would still compile.
        return new CorporateCardEntity(value.getId(),
                cardNumber,
                prefixString,
                expiryDate,
                value.getFioFiz(),
                value.getBalance(),
                state,
                value.getCardAlias(),
                value.getCorporateCode(),
                statusColorMapper.map(state),
                currency,
                value.getClientIdEkbFiz(),
                value.getBranch(),
                value.isMainCard());
    }

    @Override
    public CorporatesSummaryResponse.Pan reverseMap(CorporateCardEntity value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
