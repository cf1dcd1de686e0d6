/*
 * Finds a string resource at run time by a name built from a status key and returns its text, or
 * null when no resource has that name.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.StringTransform;

public class PaymentHistoryStatusMessages implements StringTransform {

    private final AppContextProvider context;
    private final String packageName;

    public PaymentHistoryStatusMessages(AppContextProvider context) {
        this.context = context;
        packageName = this.context.getContext().getPackageName();
    }

    @Override
    public String paymentStatusMessage(String statusKey) {
        // statusKey must be non-null; for example, "done" becomes the name
        // payment_history_status_DONE.
        String key = "payment_history_status_" + statusKey.toUpperCase();
        int resId = context.getResources2().getIdentifier(key, "string", packageName);
        // A zero id means no string resource matched the built name.
        if (resId == 0) {
            return null;
        } else {
            return context.getContext().getString(resId);
        }
    }
}
