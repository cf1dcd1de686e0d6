/*
 * Constants holder for the SWIFT source that cannot be instantiated; DEFAULT_BODY is one shared,
 * empty text/plain response body held in a static field.
 */
package wd;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Settings of the SWIFT (FEA) authorisation source.
 */
public final class SwiftSettings {

    /** Empty body emitted in place of the SWIFT source once its session key is stored. */
    public static final ResponseBody DEFAULT_BODY = ResponseBody.create(MediaType.parse("text/plain"), "");

    private SwiftSettings() {
    }
}
