/*
 * Converts a receipt response into an entity: both y/n flags become booleans and the text goes
 * through unescapeXml. The reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import app.util2.StringUtils;
import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.data.network.response.ValviVelReceiptResponse;

public class ValviVelReceiptMapper extends Converter<ValviVelReceiptResponse, ValviVelReceiptEntity> {

    @Override
    public ValviVelReceiptEntity map(ValviVelReceiptResponse value) {

        // Only "y" in any case counts as true; null or any other value gives false.
        boolean accepted = "y".equalsIgnoreCase(value.getAccepted());
        boolean decrypted = "y".equalsIgnoreCase(value.getDecrypted());
        // Only the text field is unescaped; id, title, file name and date are passed on as
        // received.
        String receiptText = StringUtils.unescapeXml(value.getText());

        return new ValviVelReceiptEntity(value.getId(),
                value.getTitle(), value.getFileName(),
                value.getDate(), accepted, decrypted, receiptText);
    }

    @Override
    public ValviVelReceiptResponse reverseMap(ValviVelReceiptEntity value) {
        throw new UnsupportedOperationException();
    }

}
