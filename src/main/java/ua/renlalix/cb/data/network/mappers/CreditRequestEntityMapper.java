/*
 * Builds a CreditRequestEntity from a CreditRequestResponse by handing each field to an injected
 * mapper. The date is reformatted, the state comes from the external state when present and
 * otherwise from the plain state, and type LX is swapped for LZ before the type and name are
 * derived. The client's VIP status is pushed into the name mapper first, because that mapper reads
 * it during map.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import app.util.DateStringConverter;
import ua.renlalix.cb.core.entity.CreditRequestEntity;
import ua.renlalix.cb.data.network.response.CreditRequestResponse;
import ua.renlalix.cb.data.network.response.CreditRequestState;
import ua.renlalix.cb.data.network.response.CreditRequestType;
import ua.renlalix.cb.data.network.response.ServiceLevel;

public class CreditRequestEntityMapper extends Converter<CreditRequestResponse, CreditRequestEntity> {

    /**
     * Passed to DateStringConverter in this order; the first pattern carries the time down to
     * milliseconds, the second only day, month and year.
     */
    private static final String SERVER_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss.SSS";
    private static final String OUTPUT_DATE_FORMAT = "dd.MM.yyyy";

    private final CreditRequestNameMapper creditRequestNameMapper;
    private final CreditRequestStateNameMapper creditRequestStateNameMapper;
    private final CreditRequestStateColorMapper creditRequestStateColorMapper;
    private final CreditTypeMapper creditTypeMapper;
    private final AmountFormatMapper amountMapper;
    private final CreditClientTypeMapper creditClientTypeMapper;
    private final CreditRequestStateMapper creditRequestStateMapper;

    private final DateStringConverter dateMapper;

    public CreditRequestEntityMapper(
            CreditRequestNameMapper creditRequestNameMapper,
            CreditRequestStateNameMapper creditRequestStateNameMapper,
            CreditRequestStateColorMapper creditRequestStateColorMapper,
            CreditTypeMapper creditTypeMapper,
            AmountFormatMapper amountMapper,
            CreditClientTypeMapper creditClientTypeMapper,
            CreditRequestStateMapper creditRequestStateMapper) {
        this.creditRequestNameMapper = creditRequestNameMapper;
        this.creditRequestStateNameMapper = creditRequestStateNameMapper;
        this.creditRequestStateColorMapper = creditRequestStateColorMapper;
        this.creditTypeMapper = creditTypeMapper;
        this.amountMapper = amountMapper;
        this.creditClientTypeMapper = creditClientTypeMapper;
        this.creditRequestStateMapper = creditRequestStateMapper;
        dateMapper = new DateStringConverter(SERVER_DATE_FORMAT, OUTPUT_DATE_FORMAT);
    }

    @Override
    public CreditRequestEntity map(CreditRequestResponse response) {
        // Any exception from the conversion is swallowed and leaves this empty string, so a bad
        // date never stops the entity from being built.
        String dateStr = "";
        try {
            dateStr = dateMapper.convert(response.getDateCreate());
        } catch (Exception e) {
            // an unparseable date leaves the date empty
        }

        // The plain state is used only when the external one is null; both can be null, so state
        // may still be null afterwards.
        CreditRequestState state = response.getExternalState();
        if (state == null) state = response.getState();

        // The flag stays in the name mapper between calls, so it is set again for every response;
        // any client type other than ServiceLevel.VIP, null included, sets it to false.
        creditRequestNameMapper.setVipClient(response.getClientType() == ServiceLevel.VIP);

        // LX requests are presented as LZ
        final CreditRequestType type;
        // The replaced type feeds both creditTypeMapper and the name mapper, while the color
        // mapper still gets the raw response.
        final CreditRequestType responseType = response.getType();
        if (responseType == CreditRequestType.LX) {
            type = CreditRequestType.LZ;
        } else {
            type = responseType;
        }

        // The id goes in twice, raw and as a label, e.g. id 42 gives "№42"; a null amount or
        // currency becomes an empty string.
        return new CreditRequestEntity(
                response.getId(),
                creditTypeMapper.map(type),
                String.format("№%s", response.getId()),
                dateStr,
                creditRequestNameMapper.map(type),
                creditRequestStateNameMapper.map(state),
                creditRequestStateColorMapper.map(response),
                response.getAmount() != null ? amountMapper.map(response.getAmount()) : "",
                response.getCurrency() != null ? response.getCurrency() : "",
                creditClientTypeMapper.map(response.getClientType()),
                creditRequestStateMapper.map(state)
        );
    }

    @Override
    public CreditRequestResponse reverseMap(CreditRequestEntity entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
