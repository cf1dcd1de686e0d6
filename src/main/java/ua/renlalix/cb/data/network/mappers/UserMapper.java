/*
 * Maps a user between the response and the entity in both directions, delegating document info to
 * the document info mapper. The forward direction keeps only the first entry of each passport list
 * and reads the believer flag case-insensitively. The reverse direction rebuilds single-entry
 * lists and writes an upper-case flag. A round trip is therefore not exact: extra passport entries
 * and the digital passport's serial are lost, and "y" comes back as "Y".
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.data.network.response.DocInfoResponse;
import ua.renlalix.cb.data.network.response.PassportResponse;
import ua.renlalix.cb.data.network.response.UserResponse;

public class UserMapper extends Converter<UserResponse, UserEntity> {

    private final DocumentInfoMapper docInfoMapper;

    public UserMapper(DocumentInfoMapper docInfoMapper) {
        this.docInfoMapper = docInfoMapper;
    }

    @Override
    public UserEntity map(UserResponse value) {

        // Only "y" in any case gives true; anything else, including null, gives false.
        boolean believer = "y".equalsIgnoreCase(value.getBeliever());

        String idPassport = null;
        String passportSerial = null, passportNumber = null;

        List<PassportResponse> passportDigital = value.getPassportDigital();
        // Only the first digital passport's number is read; its serial is never carried into the
        // entity.
        if (passportDigital != null && passportDigital.size() > 0)
            idPassport = passportDigital.get(0).getNumber();

        List<PassportResponse> passport = value.getPassport();
        // Serial and number both come from the first entry, and later entries are ignored.
        if (passport != null && passport.size() > 0) {
            passportSerial = passport.get(0).getSerial();
            passportNumber = passport.get(0).getNumber();
        }

        // Null contacts give a null phone rather than an exception.
        String phone = value.getContacts() != null ? value.getContacts().getPhone() : null;

        DocInfoResponse documentInfo = value.getDocInfo();
        DocumentInfoEntity documentInfoEntity = documentInfo != null ? docInfoMapper.map(documentInfo) : null;

        return new UserEntity(value.getId(), value.getClientId(),
                value.getFio(), believer, value.getInn(),
                idPassport, passportSerial, passportNumber,
                phone, value.getCountryRes(), documentInfoEntity);
    }

    @Override
    public UserResponse reverseMap(UserEntity value) {
        // Written in upper case; a false value gives "N" even if the original response had null or
        // some other text.
        String believer = value.isBeliever() ? "Y" : "N";

        List<PassportResponse> passportDigital = null;
        // A null id passport gives a null list rather than an empty one.
        if (value.getIdPassport() != null) {
            passportDigital = new ArrayList<>();
            passportDigital.add(new PassportResponse(null, value.getIdPassport()));
        }

        List<PassportResponse> passport = null;
        // Both parts are needed: if only serial or only number is set, no passport list is built
        // and that part is lost.
        if (value.getPassportSerial() != null && value.getPassportNumber() != null) {
            passport = new ArrayList<>();
            passport.add(new PassportResponse(value.getPassportSerial(), value.getPassportNumber()));
        }

        UserResponse.Contacts contacts = null;
        if (value.getPhone() != null)
            contacts = new UserResponse.Contacts(value.getPhone());

        DocumentInfoEntity documentInfoEntity = value.getDocumentInfo();
        DocInfoResponse documentInfo = documentInfoEntity != null ? docInfoMapper.reverseMap(documentInfoEntity) : null;

        // The argument order differs from the entity constructor: inn comes second and clientId
        // last, so positions must follow the UserResponse constructor.
        return new UserResponse(value.getId(), value.getInn(),
                passportDigital, passport,
                value.getFio(), believer,
                contacts, value.getCountry(),
                documentInfo, value.getClientId());
    }

}
