/*
 * Holds static lookup tables for the network layer: certificate pins keyed by host pattern, and
 * service base URLs keyed by name. Both are mutable HashMaps filled in instance initializer blocks
 * of anonymous subclasses, so any code can change them at runtime. Interceptors read base URLs
 * through Objects.requireNonNull, so removing or renaming a key makes their construction throw.
 */
package app.network;

import java.util.HashMap;
import java.util.Map;

public final class NetworkConfig {

    /**
     * Certificate pins per host.
     */
    public static final Map<String, String[]> certificatePins = new HashMap<String, String[]>() {
        {
            // A host pattern can carry several pins, stored as an array; a lookup by key needs the
            // pattern string itself, wildcard included, not a concrete host name.
            put("*.online.finance.example", new String[]{
                    "sha256/46SuGNnN2/LyVjuuaBJljeD9V8R0mpqZoGYlKYC/t6A=",
                    "sha256/3m3vHsjmHfJ7ddY4LyK+LUhXhJTBsOBNcdo9xBFRdMU="
            });

            put("vonline.finance.example", new String[]{
                    "sha256/nKWcsYrc+y5I8vLf1VGByjbt+Hnasjl+9h8lNKJytoE="
            });
        }
    };

    /**
     * Keys are the names other classes look up, such as card_payment_base_url and v3_base_url. The
     * v3 value ends with a slash and the others do not, so code that joins paths or compares
     * prefixes must allow for both forms.
     */
    public static final Map<String, String> baseUrls = new HashMap<String, String>() {
        {
            // Google Analytics:
            put("google_analytics_url", "https://www.google-analytics.com");

            put("att_base_url", "https://mobileapi.online.finance.example/attfinance");
            put("acsk_base_url", "https://acsk.finance.example/cloud/api/back");
            put("mobile_api_base_url", "https://mobileapi.online.finance.example");
            put("auth_base_url", "https://mobileapi.online.finance.example/otponline");
            put("v3_base_url", "https://mobileapi.online.finance.example/online/");
            put("v24_base_url", "https://mobileapi.online.finance.example/vonline");
            put("profile_base_url", "https://cpm.online.finance.example");
            put("fea_base_url", "https://fea.online.finance.example");
            put("tpm_base_url", "https://tpm.online.finance.example");
            put("qr_base_url", "https://qrm.online.finance.example");
            put("acr_base_url", "https://acr.online.finance.example");
            put("smart_id_base_url", "https://smartid.online.finance.example/api");
            put("corp_cards_base_url", "https://cgm.online.finance.example");
            put("card_payment_base_url", "https://ccp.online.finance.example");
            put("dst_base_url", "https://dst.online.finance.example");
            put("market_place_base_url", "https://mp.online.finance.example");
            put("docs_base_url", "https://docs.online.finance.example");
            put("e_reporting_base_url", "https://mobileapi.online.finance.example/eo");
            put("sp_base_url", "https://sp.online.finance.example");
            put("tariff_plan_base_url", "https://tp.online.finance.example");
            put("amm_base_url", "https://amm.online.finance.example");
            // Branches and ATMs for the map screen.
            put("map_base_url", "https://map.example");
        }
    };
}
