/*
 * Declares a cookie and key-value store that also checks credentials, yields a token and saves
 * pending changes.
 */
package app.config;

import java.net.URI;

public interface CookieStore {
    void setCookie(URI uri, String cookie, String value);

    void clear();

    void putValue(String key, String value);

    boolean hasKey(String key);

    boolean checkCredentials(String login, String password);

    String getToken();

    void removeKey(String key);

    void saveChanges();
}
