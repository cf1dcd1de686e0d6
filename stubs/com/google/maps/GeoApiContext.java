// Stand-in for the Google Maps Services Java client (com.google.maps:google-maps-services): GeoApiContext.
// The real client sends every request to Google's fixed host, which a run of this app must not
// call; this one holds the key and has no transport.
package com.google.maps;

public class GeoApiContext {

    private final String apiKey;

    private GeoApiContext(String apiKey) {
        this.apiKey = apiKey;
    }

    String getApiKey() {
        return apiKey;
    }

    public static class Builder {

        private String apiKey;

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public GeoApiContext build() {
            if (apiKey == null) {
                throw new IllegalStateException("Must provide either API key or Maps for Work credentials.");
            }
            return new GeoApiContext(apiKey);
        }
    }
}
