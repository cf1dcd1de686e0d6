/*
 * Bound-service stub that refuses binding by returning null from onBind.
 */
package ua.renlalix.cb.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppHmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
