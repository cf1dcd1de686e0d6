/*
 * Turns a country code into a country name in the app language. The names come from a JSON array
 * asset, which is parsed on the first non-null call and then kept in the countries field for every
 * later call.
 */
package ua.renlalix.cb.data.network.mappers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.config.SessionData;
import app.labels.RateLabels;
import app.util.Converter;

public class CountryNameMapper extends Converter<String, String> {

    private final RateLabels assets;
    private final SessionData localeProvider;
    /**
     * Stays null until the first map call with a non-null code reads and parses the asset. After
     * that it is reused.
     */
    private JsonArray countries;

    public CountryNameMapper(RateLabels assets, SessionData localeProvider) {
        this.assets = assets;
        this.localeProvider = localeProvider;
    }

    @Override
    public String map(String countryCode) {
        // A null code returns here, before the asset is read, so it never triggers loading.
        if (countryCode == null) return null;
        if (countries == null) {
        	final String json = assets.readAsset("fea_countries.json");
        	countries = new Gson().fromJson(json, JsonArray.class);
        }
        // The value from getAppLanguage is compared against language codes here.
        String locale = localeProvider.getAppLanguage();

        for (JsonElement countryJsonElement: countries) {
        	JsonObject countryJson = countryJsonElement.getAsJsonObject();
            // Each entry must carry an EC7_CNA field. The first entry whose value equals the code
            // wins.
            if (countryCode.equals(countryJson.get("EC7_CNA").getAsString())) {
                // "en" reads EC7_CNM and "ru" reads EC7_CNMR. Any other language, including null,
                // falls back to EC7_CNMU.
                if ("en".equals(locale)) {
                    return countryJson.get("EC7_CNM").getAsString();
                } else if ("ru".equals(locale)) {
                    return countryJson.get("EC7_CNMR").getAsString();
                } else {
                    return countryJson.get("EC7_CNMU").getAsString();
                }
            }
        }

        // A code with no matching entry yields null.
        return null;
    }

    @Override
    public String reverseMap(String source) {
        // No reverse lookup is done; every input returns null.
        return null;
    }
}
