/*
 * Declares the key, signing and confirmation calls as Singles, each producing one value or an
 * error per subscription. Key generation has two forms. generateKey takes an Object flow key and a
 * p7s argument. generateKeyV2 takes a String flow key and no p7s. checkSmartIdKeys is an alias for
 * checkKeys.
 */
package api;

import java.util.List;

import app.config.DeviceInfo;

import ua.renlalix.cb.core.entity.AntiFraudResult;
import ua.renlalix.cb.core.entity.CheckSmartIdKeyResult;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.core.entity.SmartIdSignDataEntity;
import ua.renlalix.cb.core.entity.TapsEndTimeEntity;

import io.reactivex.Single;

/**
 * The Smart ID service (smart_id_base_url): certificates, key checks and generation, signing,
 * anti-fraud and confirmation. Implemented by SmartIdServiceImpl.
 */
public interface ApiService {

    Single<String> getCertificates();

    /**
     * Besides the key label and auth type, the call sends the device info, three ints and the tap
     * timings.
     */
    Single<AntiFraudResult> checkAntiFraud(String keyLabel, String authType, DeviceInfo deviceInfo,
                                           int angle, int width, int height, TapsEndTimeEntity taps);

    Single<Boolean> checkKey(String keyLabel, String authType);

    Single<String> getSignedData();

    Single<SmartIdGenerateKeyResultEntity> generateKey(Object flowKey, String privateCert, String postbox,
                                                       String signature, String p7s, String encryptedKey,
                                                       String iv);

    /**
     * submitConfirm and initConfirm take the same two strings and both return a ConfirmEntity.
     */
    Single<ConfirmEntity> submitConfirm(String confirmValue, String authType);

    Single<List<CheckSmartIdKeyResult>> checkKeys(List<String> keyLabels);

    /**
     * Takes a list of documents and returns a list of the same entity type.
     */
    Single<List<SmartIdSignDataEntity>> signDocuments(String flowKey, String privateCert, String postbox,
                                                      String signature, String p7s,
                                                      List<SmartIdSignDataEntity> documents);

    Single<SmartIdGenerateKeyResultEntity> generateKeyV2(String flowKey, String privateCert, String postbox,
                                                         String signature, String encryptedKey, String iv);

    Single<ConfirmEntity> initConfirm(String confirmValue, String authType);

    /**
     * Forwards without change, so overriding checkKeys changes both names.
     */
    default Single<List<CheckSmartIdKeyResult>> checkSmartIdKeys(List<String> keyLabels) {
        return checkKeys(keyLabels);
    }
}
