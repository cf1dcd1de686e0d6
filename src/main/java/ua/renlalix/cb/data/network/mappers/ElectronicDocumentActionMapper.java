/*
 * Turns a document status code string into the list of actions allowed on that document.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.core.entity.ElectronicDocumentActionEntity;
import app.util.Converter;

public class ElectronicDocumentActionMapper extends Converter<String, List<ElectronicDocumentActionEntity>> {

    @Override
    public List<ElectronicDocumentActionEntity> map(String s) {
        if (s == null) {
            return Collections.emptyList();
        }

        // Code "4" allows decline only, and "14" allows approve and decline. A null or any other
        // code gives an empty list. None of the returned lists can grow, so callers must copy one
        // before adding to it.
        switch (s) {
            case "4":
                return Collections.singletonList(ElectronicDocumentActionEntity.DECLINE);
            case "14":
                return Arrays.asList(ElectronicDocumentActionEntity.APPROVE, ElectronicDocumentActionEntity.DECLINE);
        }

        return Collections.emptyList();
    }

    @Override
    public String reverseMap(List<ElectronicDocumentActionEntity> electronicDocumentActionEntities) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
