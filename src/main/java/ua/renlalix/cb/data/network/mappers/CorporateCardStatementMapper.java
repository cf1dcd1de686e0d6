/*
 * Converts one corporate card statement line into a CorporateCardStatementEntity: the date is
 * parsed with a fixed pattern, the details text is trimmed, the transaction type is mapped, and
 * RaltaTiaStatementMapper renders the details twice, once original and once formatted. The
 * corporate type must be set through setType before map, because it is handed to the details
 * mapper on every call and is null until then.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Date;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.MelroToTransactionTypeEntity;
import ua.renlalix.cb.data.network.response.RaltaTiaCardStatementResponse;

public class CorporateCardStatementMapper extends Converter<RaltaTiaCardStatementResponse, CorporateCardStatementEntity> {

    private final DateStringMapper dateMapper;
    private final MelroToTransactionTypeMapper transactionTypeMapper;
    private final RaltaTiaStatementMapper detailsMapper;

    private CorporateEntity.Type type;

    public CorporateCardStatementMapper(DateStringMapper dateMapper,
                                        MelroToTransactionTypeMapper transactionTypeMapper,
                                        RaltaTiaStatementMapper detailsMapper) {

        this.dateMapper = dateMapper;
        // The pattern is set on the injected DateStringMapper instance itself, so any other user
        // of that same instance parses with it too.
        this.dateMapper.setPattern("dd.MM.yyyy HH:mm:ss");
        this.transactionTypeMapper = transactionTypeMapper;
        this.detailsMapper = detailsMapper;
    }

    @Override
    public CorporateCardStatementEntity map(RaltaTiaCardStatementResponse from) {
        Date date = dateMapper.map(from.getDate());
        String details = from.getDetails();

        if (details != null) {
            details = details.trim();
        }

        MelroToTransactionTypeEntity transactionType = transactionTypeMapper.map(from.getTransactionType());
        detailsMapper.setCorporateType(type);
        // The details mapper keeps the flag as state: it is switched to true for the original text
        // and back to false for the formatted text, leaving it in formatted mode after each call.
        detailsMapper.setUseOriginal(true);
        String detailsOriginal = detailsMapper.map(from);
        detailsMapper.setUseOriginal(false);
        String detailsFormatted = detailsMapper.map(from);

        return new CorporateCardStatementEntity(
                date,
                from.getRest(),
                from.getFee(),
                details,
                transactionType,
                detailsOriginal,
                detailsFormatted
        );
    }

    @Override
    public RaltaTiaCardStatementResponse reverseMap(CorporateCardStatementEntity to) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setType(CorporateEntity.Type type) {
        this.type = type;
    }

}
