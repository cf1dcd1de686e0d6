/*
 * Startup guard. install returns at once on Lollipop or later; on an older device it throws
 * IllegalStateException naming the SDK level and the package, which stops the app early.
 */
package startup;

import android.app.Application;
import android.os.Build;

/**
 * Installs the application's secondary code before anything else runs. From Lollipop on the
 * runtime loads every dex file of the APK itself, so there is nothing left to install there; the
 * app's minimum SDK is above that.
 */
public final class ApplicationInstaller {

    /**
     * Private, so the class is used only through the static install method.
     */
    private ApplicationInstaller() {
    }

    public static void install(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        throw new IllegalStateException("Unsupported SDK " + Build.VERSION.SDK_INT + " for " + application.getPackageName());
    }
}
