/*
 * Static checks for whether a companion app package is installed and signed with the expected
 * certificate, plus a launcher for its auth link.
 */
package ui.p24confirm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import util.PackageSignatures;

public class AppInstallChecker {

    /**
     * getPackageInfo throws NameNotFoundException when the package is missing, which gives true;
     * any normal return means the app is installed.
     */
    public static boolean isP24AppNotInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("ua.renlalix.ap24", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        return false;
    }

    /**
     * True when none of the package's signature hashes equals the fixed fingerprint string.
     */
    public static boolean hasInvalidSignature(Context context) {
        return !PackageSignatures.getSignatureHashes(context.getPackageManager(), "ua.renlalix.ap24")
                .contains("71:09:3F:0B:A2:FE:E4:BC:B4:68:65:4C:25:E6:9E:E0:7B:16:C9:81");
    }

    /**
     * The sid is inserted into the link path inside a JSON-like object. NEW_TASK lets the link
     * start from a non-activity context, and setFlags replaces any other flags on the intent.
     */
    public static void openP24Auth(Context context, String sid) {
        Uri uri = Uri.parse("https://www.bank-app.example/rd/auth/{\"sid\":\""
                + sid + "\",\"account\":\"appJur\"}");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
