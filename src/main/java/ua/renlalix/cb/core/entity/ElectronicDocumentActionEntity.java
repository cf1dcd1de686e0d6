/*
 * Actions that may be offered on an electronic document; ElectronicDocumentStatusEntity lists
 * which ones apply to a status.
 */
package ua.renlalix.cb.core.entity;

public enum ElectronicDocumentActionEntity {
    UNKNOWN (),
    SIGN_AND_SEND(),
    EDIT(),
    SEND_WITHOUT_SIGN(),
    COPY(),
    REMOVE(),
    APPROVE(),
    DECLINE(),
}
