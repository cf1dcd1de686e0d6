// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): see FirebaseInstanceId.
package com.google.firebase.iid;

/** An instance id with its token. */
public interface InstanceIdResult {

    String getId();

    String getToken();
}
