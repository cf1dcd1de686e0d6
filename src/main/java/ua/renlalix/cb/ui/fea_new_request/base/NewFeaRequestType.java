/*
 * Request kinds the form supports; TAG is the fragment-argument key under which the chosen kind is
 * stored and read.
 */
package ua.renlalix.cb.ui.fea_new_request.base;

public enum NewFeaRequestType {
    BUY,
    BUY_WITHOUT_OBLIGATION,
    SALE,
    CONVERT;

    public static final String TAG = NewFeaRequestType.class.getCanonicalName();
}
