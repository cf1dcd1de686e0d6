/*
 * Copies series, number and type between a document info response and its entity. The entity
 * constructor takes series first, while the response constructor is given number first.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.data.network.response.DocInfoResponse;

import app.util.Converter;

public class DocumentInfoMapper extends Converter<DocInfoResponse, DocumentInfoEntity> {
    @Override
    public DocumentInfoEntity map(DocInfoResponse value) {
        return new DocumentInfoEntity(value.getSeries(), value.getNumber(), value.getType());
    }

    @Override public DocInfoResponse reverseMap(DocumentInfoEntity o) {
        return new DocInfoResponse(o.getNumber(), o.getSeries(), o.getType());
    }
}
