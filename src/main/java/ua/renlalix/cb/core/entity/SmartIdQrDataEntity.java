/*
 * Carries the data for a Smart ID QR operation: client and operation ids, company id and type, an
 * untyped action, a key type and a redirect URL. It is a mutable Serializable holder with a full
 * constructor and an empty one for filling by setters. The key type is reached through
 * getSmartIdKeyType and setSmartIdKeyType, whose names differ from the field name keyType.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class SmartIdQrDataEntity implements Serializable {

    private String      clientId;
    private String      operationId;
    /**
     * Typed as Object, so any value can be stored here. Serializing the entity, however, requires
     * a non-null action to be Serializable, or Java serialization throws NotSerializableException.
     */
    private Object      action;
    /**
     * The SMART_ID default survives only with the no-argument constructor; the full constructor
     * overwrites it with its argument, even when that argument is null.
     */
    private KeyType     keyType = KeyType.SMART_ID;
    private String      redirectUrl;
    private String      companyId;
    private String      companyType;

    public SmartIdQrDataEntity(String clientId, String operationId, Object action, KeyType keyType,
            String redirectUrl,
            String companyId,
            String companyType) {
        this.clientId = clientId;
        this.operationId = operationId;
        this.action = action;
        this.keyType = keyType;
        this.redirectUrl = redirectUrl;
        this.companyId = companyId;
        this.companyType = companyType;
    }

    public Object getAction() {
        return action;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public KeyType getSmartIdKeyType() {
        return keyType;
    }

    public void setAction(Object action) {
        this.action = action;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSmartIdKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    /**
     * Leaves every field null except keyType, which keeps SMART_ID until setSmartIdKeyType is
     * called.
     */
    public SmartIdQrDataEntity() {
    }
}
