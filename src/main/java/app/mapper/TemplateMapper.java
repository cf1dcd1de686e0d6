/*
 * Converts payment templates between the REST Template model and TemplateEntity. The update date
 * is held as text in the REST model and as a Date in the entity, and one formatter handles both
 * directions. The template type is reduced to "m" or "o" for the entity.
 */
package app.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.Converter;
import ua.renlalix.cb.core.entity.TemplateEntity;
import ua.renlalix.cb.utils.rest.models.Template;

public class TemplateMapper extends Converter<Template, TemplateEntity> {

    /**
     * Day.month.year with a 24-hour time down to seconds. Locale.US keeps parsing and formatting
     * independent of the device locale. The same formatter object serves every call on this
     * mapper.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);

    @Override
    public TemplateEntity map(Template item) throws Exception {
        Date updateDate = null;
        try {
            // Text that does not match the pattern is logged and leaves updateDate null, so the
            // template is still built.
            updateDate = dateFormat.parse(item.getUpdateDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TemplateEntity item_ = new TemplateEntity(
                item.getTemplateID(),
                item.getMyUserID(),
                item.getUserID(),
                item.getCopyFromID(),
                item.getName(),
                (item.getTemplateType() == Template.Type.MY) ? "m" : "o",
                item.getPayer_account(),
                item.getRecipient_account(),
                item.getRecipient_nceo(),
                item.getRecipient_card(),
                item.getRecipient_document_series(),
                item.getRecipient_document_number(),
                item.getRecipient_document_id_number(),
                item.getRecipient_ifi(),
                item.getRecipient_ifi_text(),
                item.getPayment_naming(),
                item.getPayment_amount(),
                item.getPayment_destination(),
                item.getPayment_ccy(),
                updateDate,
                item.getStructCode(),
                item.getStructCategory(),
                item.getStructType(),
                item.isFavoriteTemplate()
        );
        // The local flag is set after construction because the constructor call does not take it.
        item_.setLocal(item.isLocal());
        return item_;
    }

    @Override
    public Template reverseMap(TemplateEntity item) {

        String updateDate = null;
        // A null date stays null and is not formatted.
        if(item.getUpdateDate()!=null)
            updateDate = dateFormat.format(item.getUpdateDate());

        // All other fields come from Template's constructor that takes the entity; here only the
        // update date is turned back into text.
        Template item_ = new Template(item);
        item_.setUpdateDate(updateDate);
        return item_;
    }

}
