/*
 * Converts one operation record from a network response into a CorporateCardOperationEntity, in
 * one direction only. map first resolves the raw status, type and card number through the injected
 * mappers. It then picks the display comment from the resolved status, parses the creation date
 * and builds the entity, with a color category also derived from the status. reverseMap always
 * throws, so this converter cannot turn entities back into response records.
 */
package ua.renlalix.cb.data.network.mappers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.labels.CardOperationMessageSource;
import app.util.Converter;
import app.util2.StringUtils;
import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;
import ua.renlalix.cb.data.network.response.MelsaTraOperationsResponse;

public class CorporateCardOperationMapper extends Converter<MelsaTraOperationsResponse.Operation, CorporateCardOperationEntity> {

    private final CorporateCardOperationTypeMapper typeMapper;
    private final CorporateCardOperationStatusMapper statusMapper;
    private final CorporateCardStatusColorMapper categoryMapper;
    private final CardOperationMessageSource stringResources;
    private final PrefixStringMapper cardNumberMapper;

    /**
     * The pattern expects text such as "05.03.2021 14:30" and uses the device's default locale;
     * one formatter instance is reused by every parseCreateDate call on this mapper.
     */
    @Deprecated
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

    public CorporateCardOperationMapper(CorporateCardOperationTypeMapper typeMapper, CorporateCardOperationStatusMapper statusMapper,
                                        CorporateCardStatusColorMapper categoryMapper, CardOperationMessageSource stringResources,
                                        PrefixStringMapper cardNumberMapper) {
        this.typeMapper = typeMapper;
        this.statusMapper = statusMapper;
        this.categoryMapper = categoryMapper;
        this.stringResources = stringResources;
        this.cardNumberMapper = cardNumberMapper;
    }

    /**
     * COMPLETED always gets the fixed completed text. REJECTED or ERROR prefer a localized message
     * looked up by the error code, falling back to the raw comment when the code is null or empty.
     * Any other status, including null, keeps the raw comment.
     */
    private String resolveComment(MelsaTraOperationsResponse.Operation entity, CorporateCardOperationStatusType status) {
        String comment;
        if (status == CorporateCardOperationStatusType.COMPLETED)
            comment = stringResources.commentForStatusCompleted();
        else if (status == CorporateCardOperationStatusType.REJECTED || status == CorporateCardOperationStatusType.ERROR) {
            if (StringUtils.isNullOrEmpty(entity.getErrCode()))
                comment = entity.getComment();
            else
                comment = stringResources.cardOperationError(entity.getErrCode());
        } else
            comment = entity.getComment();
        return comment;
    }

    @Deprecated
    private Date parseCreateDate(String createDate) {
        Date date;
        try {
            // Any parse failure, including a null or mismatched string, is swallowed, so the
            // entity gets a null date instead of the whole mapping failing.
            date = dateFormat.parse(createDate);
        } catch (Exception ignored) {
            date = null;
        }
        return date;
    }

    @Override
    public CorporateCardOperationEntity map(MelsaTraOperationsResponse.Operation entity) throws Exception {
        // Status is resolved before everything else because both the comment choice and the color
        // category depend on it.
        final CorporateCardOperationStatusType status = statusMapper.map(entity.getStatus());
        final CorporateCardOperationType type = typeMapper.map(entity.getType());
        final String cardNumber = cardNumberMapper.map(entity.getCardNumber());

        final String comment = resolveComment(entity, status);

        return new CorporateCardOperationEntity(parseCreateDate(entity.getCreateDate()),
                cardNumber,
                status,
                type,
                categoryMapper.map(status),
                entity.getAmount(),
                comment);
    }

    @Override
    public MelsaTraOperationsResponse.Operation reverseMap(CorporateCardOperationEntity entity) {
        // Mapping entities back into response records is not supported, so any caller of
        // reverseMap gets this exception.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
