/*
 * Converts one reporting-journal response into a ValviVelDocumentEntity. It derives a colour from
 * the stage code and parses the date string, and copies the other fields into the constructor in
 * order.
 */
package ua.renlalix.cb.data.network.mappers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.Converter;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.data.network.response.ValviVelDocumentResponse;

/**
 * Maps a reporting journal entry. The document takes its type's name; stage code "3" (accepted)
 * is green and every other stage gray. The date is read as yyyy-MM-dd, the form the journal
 * request sends; an unreadable date becomes null.
 */
public class DocumentMapper extends Converter<ValviVelDocumentResponse, ValviVelDocumentEntity> {

    /**
     * Locale.US keeps digit and separator parsing independent of the device's locale. The
     * formatter is kept on the instance, so every map call on this mapper reuses it.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    public ValviVelDocumentEntity map(ValviVelDocumentResponse value) {
        // The constant sits on the left, so a null stage code gives GRAY instead of throwing.
        StatusColor stageColor = "3".equals(value.getStageCode()) ? StatusColor.GREEN : StatusColor.GRAY;
        // getDocumentTypeName fills two constructor slots, the third and the last argument.
        return new ValviVelDocumentEntity(value.getDocumentId(), value.getMainFormCode(),
                value.getDocumentTypeName(), value.getPeriodTitle(), parseDate(value.getDocumentDate()),
                value.getServiceCode(), value.getStageName(), stageColor,
                value.getDocumentTypeId(), value.getDocumentTypeName());
    }

    @Override
    public ValviVelDocumentResponse reverseMap(ValviVelDocumentEntity value) {
        throw new UnsupportedOperationException();
    }

    private Date parseDate(String date) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
            // instead of failing. parse(String) also ignores text after a readable date, so only
            // input it cannot read from the start reaches the catch.
            return date == null ? null : dateFormat.parse(date);
        } catch (Exception ignored) {
            return null;
        }
    }

}
