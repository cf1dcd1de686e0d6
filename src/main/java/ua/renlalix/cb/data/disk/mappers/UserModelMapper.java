/*
 * Converts users between the stored model and the entity, copying identity, passport, phone and
 * country fields in matching order. The nested document info is delegated to DocInfoModelMapper.
 */
package ua.renlalix.cb.data.disk.mappers;

import app.util.Converter;

import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.data.disk.models.DocInfoModel;
import ua.renlalix.cb.data.disk.models.UserModel;

public class UserModelMapper extends Converter<UserModel, UserEntity> {

    /**
     * Used only when a document is present; it holds no state, so any injected instance works.
     */
    private final DocInfoModelMapper docInfoModelMapper;

    public UserModelMapper(DocInfoModelMapper docInfoModelMapper) {
        this.docInfoModelMapper = docInfoModelMapper;
    }

    @Override
    public UserEntity map(UserModel from) {
        DocInfoModel docInfoModel = from.getDocInfo();
        // A user with no document info maps to a null documentInfo rather than reaching
        // DocInfoModelMapper, which would dereference the null model.
        DocumentInfoEntity documentInfo = docInfoModel != null ? docInfoModelMapper.map(docInfoModel) : null;
        return new UserEntity(from.getId(),
                from.getClientId(),
                from.getFio(),
                from.isBeliever(),
                from.getInn(),
                from.getIdPassport(),
                from.getPassportSerial(),
                from.getPassportNumber(),
                from.getPhone(),
                from.getCountry(),
                documentInfo);
    }

    @Override
    public UserModel reverseMap(UserEntity resource) {
        DocumentInfoEntity documentInfo = resource.getDocumentInfo();
        // Mirrors map: a null entity document stays null in the model, so a missing document stays
        // missing across a round trip.
        DocInfoModel docInfoModel = documentInfo != null ? docInfoModelMapper.reverseMap(documentInfo) : null;
        return new UserModel(resource.getId(),
                resource.getClientId(),
                resource.getFio(),
                resource.isBeliever(),
                resource.getInn(),
                resource.getIdPassport(),
                resource.getPassportSerial(),
                resource.getPassportNumber(),
                resource.getPhone(),
                resource.getCountry(),
                docInfoModel
        );
    }
}
