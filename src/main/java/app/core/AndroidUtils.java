/*
 * Static helpers that build a formatted device identifier, choose a supported UI language and hide
 * the soft keyboard, each reading what it needs from the Context, Activity or View passed in.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AndroidUtils {

    private Context mContext;

    public AndroidUtils(Context context) {
        mContext = context;
    }

    @SuppressLint("HardwareIds")
    public static String formatDeviceId(Context context) {
        String uniqueID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Pads a short ANDROID_ID with '0' up to 16 characters, so "abc" becomes "abc" followed by
        // thirteen zeros. Characters past the 16th are never used.
        if (uniqueID.length() < 16) {
            uniqueID = (uniqueID + "0000000000000000").substring(0, 16);
        }

        String formatted = uniqueID.substring(0, 8) + "-" + uniqueID.substring(8, 12) + "-" + uniqueID.substring(12, 16);
        // The first 16 characters are used twice, so "0123456789abcdef" yields
        // "01234567-89ab-cdef-0123-456789abcdef".
        return formatted + "-" + uniqueID.substring(0, 4) + "-" + uniqueID.substring(4, 16);
    }

    public static String getLanguage2(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        String currentLocale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = configuration.getLocales().get(0).getLanguage();
        } else {
            //noinspection deprecation
            currentLocale = configuration.locale.getLanguage();
        }

        // Any language other than Russian or English, including an empty one, maps to "uk".
        if (!"ru".equals(currentLocale) && !"en".equals(currentLocale)) {
            currentLocale = "uk";
        }

        return currentLocale;
    }

    public static void hideActivityKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();

        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (im != null && focusedView != null) {
            im.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideViewKeyboard(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
