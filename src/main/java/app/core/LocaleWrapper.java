/*
 * Chooses the app locale from the "lang" preference, seeding that preference once from the device
 * language. It then sets the locale as the JVM default and returns a Context configured with it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleWrapper {
    private final SharedPreferences prefs;

    public LocaleWrapper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private Locale getLocale(Context context) {
        String currentLocale = prefs.getString("lang", null);
        if (currentLocale == null) {
            currentLocale = AndroidUtils.getLanguage2(context);
            prefs.edit().putString("lang", currentLocale).apply();
        }

        // Only "en" gives en_US. Every other value, including "ru" from getLanguage2, gives uk_UA.
        return "en".equals(currentLocale) ? new Locale("en", "US") : new Locale("uk", "UA");
    }

    public Context localize(Context context) {
        return wrapContext(context);
    }

    public Context wrapContext(Context context) {
        Locale newLocale = getLocale(context);

        Locale.setDefault(newLocale);

        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the configuration is copied before setLocale. On older versions,
            // the resources' own configuration object is changed.
            configuration = new Configuration(configuration);
        }
        configuration.setLocale(newLocale);

        return context.createConfigurationContext(configuration);
    }
}
