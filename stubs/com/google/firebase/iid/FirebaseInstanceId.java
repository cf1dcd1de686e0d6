// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid). The served library needs a
// FirebaseApp set up from the Firebase project's keys and then fetches tokens from Google's fixed
// hosts, which a run of this app must not call; here the token service is unavailable, as on a
// device without Google services: there is no token and a token request fails.
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String id;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * The instance id: 22 random url-safe base64 characters, as Firebase makes it locally. It is
     * kept for the life of the process only.
     */
    public synchronized String getId() {
        if (id == null) {
            byte[] bytes = new byte[17];
            new SecureRandom().nextBytes(bytes);
            // the first 4 bits are 0111, so that the id starts with c, d, e or f
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
        }
        return id;
    }

    /** The current token, or null while there is none. */
    public String getToken() {
        return null;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
