/*
 * Auth reply read by field name from keys "addDocsBy", "cid", "paymentSystem", "hasSignedTC" and
 * "rightSigningTC"; the two flags are false when absent.
 */
package ua.renlalix.cb.data.network.response;

@SuppressWarnings("unused")
public class RaltaTiaAuthResponse {

    private String addDocsBy;

    private String cid;

    private String paymentSystem;

    private boolean hasSignedTC;

    private boolean rightSigningTC;

    public String getAddDocsBy() {
        return addDocsBy;
    }

    public String getCid() {
        return cid;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }


    /**
     * The getter keeps the field's "has" prefix, giving isHasSignedTC.
     */
    public boolean isHasSignedTC() {
        return hasSignedTC;
    }

    public boolean isRightSigningTC() {
        return rightSigningTC;
    }
}
