/*
 * Copies document series, number and type between model and entity in the same order both ways. It
 * has no null handling of its own, so CompanyModelMapper and UserModelMapper check for a missing
 * document first.
 */
package ua.renlalix.cb.data.disk.mappers;

import app.util.Converter;

import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.data.disk.models.DocInfoModel;

public class DocInfoModelMapper extends Converter<DocInfoModel, DocumentInfoEntity> {

    @Override
    public DocumentInfoEntity map(DocInfoModel from) {
        return new DocumentInfoEntity(from.getSeries(), from.getNumber(), from.getType());
    }

    @Override
    public DocInfoModel reverseMap(DocumentInfoEntity resource) {
        return new DocInfoModel(resource.getSeries(), resource.getNumber(), resource.getType());
    }
}
