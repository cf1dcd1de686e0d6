/*
 * UrlParamInterceptor subclass bound to the corp cards base URL and the cid parameter. It supplies
 * the value from a static client id, which setClientId updates for all instances.
 */
package app.network;

import java.util.Objects;

public class RaltaTiaSettings extends UrlParamInterceptor {

    private static String clientId;

    public RaltaTiaSettings() {
        super(Objects.requireNonNull(NetworkConfig.baseUrls.get("corp_cards_base_url")), "cid");
    }

    public static void setClientId(String cid) {
        clientId = cid;
    }

    @Override
    public String getParamValue() {
        return clientId;
    }
}
