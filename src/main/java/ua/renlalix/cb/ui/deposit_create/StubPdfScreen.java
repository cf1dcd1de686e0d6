/*
 * Opens a static PDF in an outside viewer instead of showing a fragment. It builds an ACTION_VIEW
 * intent whose address is the configured "dst_base_url" plus a stub path made from the prefix and
 * the individual flag.
 */
package ua.renlalix.cb.ui.deposit_create;

import app.base.FragmentScreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.network.NetworkConfig;

public class StubPdfScreen extends FragmentScreen {

    private final String prefix;
    private final boolean individual;

    public StubPdfScreen(String prefix, boolean individual) {
        this.prefix = prefix;
        this.individual = individual;
    }

    @Override
    public Intent getActivityIntent(Context context) {
        String baseUrl = NetworkConfig.baseUrls.get("dst_base_url");
        // The prefix is lowercased and the flag picks the suffix "chp" when true or "ul" when
        // false: prefix "DEP" with individual true gives base + "/stub/dep-chp.pdf".
        Uri uri = Uri.parse(baseUrl + "/stub/" + prefix.toLowerCase() + "-" + (individual ? "chp" : "ul") + ".pdf");
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @Override
    public String getScreenKey() {
        // The key is the same for every instance, whatever the prefix or flag.
        return StubPdfScreen.class.getCanonicalName() + ":" + "screen";
    }
}
