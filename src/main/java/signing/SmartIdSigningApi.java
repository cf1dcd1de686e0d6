/*
 * Declares the signing operations: key generation and approval, signing a list of data items,
 * phone confirmation, an anti-fraud check and a sign-status query. Seven methods return an RxJava
 * Single and therefore report their result or failure asynchronously. getSmartIdQrData and
 * getKeyAlias instead return directly on the calling thread.
 */
package signing;

import app.config.DeviceInfo;

import java.util.List;

import ua.renlalix.cb.core.entity.AntiFraudResult;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.core.entity.SmartIdSignDataEntity;
import ua.renlalix.cb.core.entity.TapsEndTimeEntity;
import ua.renlalix.cb.core.entity.UserEntity;

import io.reactivex.Single;

public interface SmartIdSigningApi {

    Single<SmartIdGenerateKeyResultEntity> generateKey(String docOke, String value, String snils, String mSisd,
                                                              String code);

    Single<SmartIdGenerateKeyResultEntity> approve(SmartIdQrDataEntity qrData, String snils,
                                                                  String mSisd, String code);

    Single<List<SmartIdSignDataEntity>> sign(List<SmartIdSignDataEntity> signedDataList, String pin,
                                                        String cardNumber, String mSisd);


    Single<ConfirmEntity> requestConfirmation(String sdId, String userPhone);

    Single<ConfirmEntity> confirmPhone(String sdId, String userPhone);

    Single<AntiFraudResult> checkAntiFraud(String secretWord, String cabCode, DeviceInfo deviceInfo, int clickFirstAuth, int clickSecondAuth, int clickFirstOtp, TapsEndTimeEntity tapsEndTimeEntity);

    Single<Boolean> getSignStatus(String docHash, String sdId);

    /**
     * Returns synchronously, unlike the Single-based methods, so an implementation that does slow
     * work here blocks its caller.
     */
    SmartIdQrDataEntity getSmartIdQrData(String qrData);

    String getKeyAlias(CompanyEntity companyEntity, UserEntity userEntity, KeyType keyType);
}
