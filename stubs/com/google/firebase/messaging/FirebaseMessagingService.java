// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), for the same
// reason as FirebaseInstanceId: the service a subclass extends. A message intent delivered to it
// is handed to onMessageReceived; no token ever arrives from Google.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every intent with extras becomes a message, whereas the library first checks the
        // intent's action.
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
