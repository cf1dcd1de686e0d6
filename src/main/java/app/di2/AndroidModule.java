/*
 * Supplies Android framework objects built from the Application: a locale-wrapped Context, the app
 * Resources, and five system services fetched through getSystemService and cast to their manager
 * types. Each method builds or looks up its result on every call. The
 * AndroidModule_Provide…Factory classes call these methods and reject any null result.
 */
package app.di2;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import ua.renlalix.cb.app.Privat24App;

public class AndroidModule {

    Context provideContext(Application application) {
        // The result is whatever the app's locale manager builds around the application context,
        // not the Application itself, so code that injects Context gets the wrapped form.
        return Privat24App.getLocaleManager().wrapContext(application.getApplicationContext());
    }

    Resources provideResources(Application application) {
        return application.getResources();
    }

    ConnectivityManager provideConnectivityManager(Application application) {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    LocationManager provideLocationManager(Application application) {
        return (LocationManager) application.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    AccountManager provideAccountManager(Application application) {
        return (AccountManager) application.getApplicationContext().getSystemService(Context.ACCOUNT_SERVICE);
    }

    TelephonyManager provideTelephonyManager(Application application) {
        return (TelephonyManager) application.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    AlarmManager provideAlarmManager(Application application) {
        return (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }
}
