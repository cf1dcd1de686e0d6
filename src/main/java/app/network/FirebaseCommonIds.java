/*
 * Holds two fixed integer resource identifiers as public constants.
 */
package app.network;

public final class FirebaseCommonIds {
    public static final int certs;

    public static final int firebase_common_keep = 2131886104;

    static {
        certs = 2131886102;
    }
}
