/*
 * Chooses the status color for an electronic document from its addition status first and its
 * status code second.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.data.network.response.ElectronicDocumentResponse;

public class ElectronicDocumentStatusColorMapper extends Converter<ElectronicDocumentResponse, StatusColor> {

    @Override
    public StatusColor map(ElectronicDocumentResponse source) {

        // A PAYMENT_WAS_CREATED addition status wins over any status code, so a document with
        // status "11" still shows green.
        if ("PAYMENT_WAS_CREATED".equals(source.getAdditionStatus())){
            return StatusColor.GREEN;
        }

        String status = source.getStatus();
        // A missing status is gray. Switching on a null string would throw.
        if (status == null) return StatusColor.GRAY;

        // Codes are compared as exact strings: "4", "14" and "15" give blue, "11" gives red, "12"
        // gives green. Anything else, such as "04", gives gray.
        switch (status) {
            case "4":
            case "14":
            case "15":
                return StatusColor.BLUE;
            case "11":
                return StatusColor.RED;
            case "12":
                return StatusColor.GREEN;
            default:
                return StatusColor.GRAY;
        }
    }

    @Override
    public ElectronicDocumentResponse reverseMap(StatusColor source) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
