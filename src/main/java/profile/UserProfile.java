/*
 * Lazily builds one shared OkHttpClient with default settings. The synchronized getter makes
 * concurrent first calls get the same instance.
 */
package profile;

import okhttp3.OkHttpClient;

/**
 * The HTTP client for requests made outside the app's API session (the map's branch search).
 */
public class UserProfile {

    private static OkHttpClient httpClient;

    private UserProfile() {
    }

    /** One client for all such requests, so they share its connection pool. */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().build();
        }
        return httpClient;
    }
}
