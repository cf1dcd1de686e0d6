/*
 * Converts template models to entities and back field for field. The update time is stored as text
 * in a fixed day-first pattern and parsed to a Date on the way in. The company id is stamped only
 * on the way out.
 */
package ua.renlalix.cb.data.disk.mappers;

import app.util.Converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.data.disk.models.TemplateModel;

public class TemplateModelMapper extends Converter<TemplateModel, TemplateEntity> {
    /**
     * Day.month.year then hour:minute:second on a 24-hour clock; Locale.US keeps the text
     * independent of device locale, and both directions use the default time zone.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);

    /**
     * Read only by reverseMap; set it before converting entities back or each model's company id
     * is null.
     */
    private String companyId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public TemplateEntity map(TemplateModel from) {
        // A null or unparsable date string leaves updateDate null; the parse error is printed, not
        // rethrown, so one bad value does not stop the conversion.
        Date updateDate = null;
        try {
            if (from.getUpdateDate() != null) {
                updateDate = simpleDateFormat.parse(from.getUpdateDate());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Argument order follows the TemplateEntity constructor, which lists structCode,
        // structCategory and structType in that order.
        return new TemplateEntity(from.getId(),
                from.getMyUserId(),
                from.getUserId(),
                from.getCopyFromId(),
                from.getName(),
                from.getType(),
                from.getPayerAccount(),
                from.getRecipientAccount(),
                from.getRecipientEdrpou(),
                from.getRecipientCard(),
                from.getRecipientDocumentSeries(),
                from.getRecipientDocumentNumber(),
                from.getRecipientDocumentIdNumber(),
                from.getBankMfo(),
                from.getBankName(),
                from.getPaymentName(),
                from.getPaymentAmount(),
                from.getPaymentDestination(),
                from.getPaymentCurrency(),
                updateDate,
                from.getStructCode(),
                from.getStructCategory(),
                from.getStructType(),
                from.isFavorite());
    }

    @Override
    public TemplateModel reverseMap(TemplateEntity resource) {
        // Formatting drops milliseconds, so a Date carrying them comes back truncated to the
        // second after a round trip.
        String dateStr = resource.getUpdateDate() != null ? simpleDateFormat.format(resource.getUpdateDate()) : null;
        // The last argument, companyId, comes from this mapper's field, not from the entity.
        return new TemplateModel(resource.getId(),
                resource.getMyUserId(),
                resource.getUserId(),
                resource.getCopyFromId(),
                resource.getName(),
                resource.getType(),
                resource.getPayerAccount(),
                resource.getRecipientAccount(),
                resource.getRecipientEdrpou(),
                resource.getRecipientCard(),
                resource.getRecipientDocumentSeries(),
                resource.getRecipientDocumentNumber(),
                resource.getRecipientDocumentIdNumber(),
                resource.getBankMfo(),
                resource.getBankName(),
                resource.getPaymentName(),
                resource.getPaymentAmount(),
                resource.getPaymentDestination(),
                resource.getPaymentCurrency(),
                dateStr,
                resource.getStructCode(),
                resource.getStructCategory(),
                resource.getStructType(),
                resource.isFavorite(),
                companyId);
    }
}
