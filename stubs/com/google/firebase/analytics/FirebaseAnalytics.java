// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served):
// events go to the log instead of the Analytics service.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "Event " + name + " user " + userId + ": " + params);
    }

    public void setUserId(String id) {
        this.userId = id;
    }
}
