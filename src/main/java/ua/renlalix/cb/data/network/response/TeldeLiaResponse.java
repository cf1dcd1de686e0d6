/*
 * Exposes the tabs list nested under "pmnt".
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TeldeLiaResponse {

    @SerializedName("pmnt")
    private Pmnt pmnt;

    /**
     * Returns an empty list when pmnt is missing, but returns pmnt.tabs as is, which is null if
     * "tabs" was absent.
     */
    public List<String> getTabs() {
        return pmnt == null ? Collections.<String>emptyList() : pmnt.tabs;
    }

    private static class Pmnt {
        @SerializedName("tabs")
        private List<String> tabs;
    }

}
