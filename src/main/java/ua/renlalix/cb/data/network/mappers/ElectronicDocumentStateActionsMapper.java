/*
 * Decides which actions an electronic document offers in a given state, keyed by the server's
 * state code as a string. The lists come back fixed-size or immutable, so a caller that needs to
 * change one must copy it first.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ElectronicDocumentActionEntity;

/**
 * Turns a document state code into the actions allowed for it, in display order.
 */
public class ElectronicDocumentStateActionsMapper extends Converter<String, List<ElectronicDocumentActionEntity>> {
    /**
     * Codes are compared as exact strings, so padded or zero-prefixed forms such as " 3" or "03"
     * fall to the default and offer no actions.
     */
    @Override
    public List<ElectronicDocumentActionEntity> map(String state) {
        
        // A null state and any unlisted code both give an empty, immutable list.
        if (state == null) {
            return Collections.emptyList();
        }

        // A switch on a String compares with equals, and it throws NullPointerException on null;
        // that is why the null check comes first.
        switch (state) {
            // States 14 and 15 share one list: sign and send, copy and remove, with no editing.
            case "14":
            case "15":
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove actions.
                return Arrays.asList(ElectronicDocumentActionEntity.SIGN_AND_SEND,
                        ElectronicDocumentActionEntity.COPY, ElectronicDocumentActionEntity.REMOVE);
            // State 11 allows editing, copying and removing, but no sending.
            case "11":
                return Arrays.asList(ElectronicDocumentActionEntity.EDIT,
                        ElectronicDocumentActionEntity.COPY, ElectronicDocumentActionEntity.REMOVE);
            // State "3" is the only one that allows sending without a signature.
            case "3":
                return Arrays.asList(ElectronicDocumentActionEntity.SIGN_AND_SEND,
                        ElectronicDocumentActionEntity.EDIT, ElectronicDocumentActionEntity.SEND_WITHOUT_SIGN,
                        ElectronicDocumentActionEntity.COPY, ElectronicDocumentActionEntity.REMOVE);
            // States 4 and 12 allow only copying, and singletonList cannot be modified at all.
            case "4":
            case "12":
                return Collections.singletonList(ElectronicDocumentActionEntity.COPY);
            default:
                return Collections.emptyList();
        }
    }

    @Override
    public String reverseMap(List<ElectronicDocumentActionEntity> actions) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
