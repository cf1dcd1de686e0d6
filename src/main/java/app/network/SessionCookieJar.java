/*
 * In-memory OkHttp cookie jar that also serves as the app's CookieStore. saveFromResponse sorts
 * each incoming cookie by name. The auth and remember-me cookies go to SessionData, and SESSION_ID
 * becomes the shared session id, or an AMM_UK entry for AMM URLs. TPM_UK is kept per company_id,
 * and the rest are kept per host. loadForRequest rebuilds cookies from these stores for every
 * request, and saveChanges or clear wipe the in-memory parts.
 */
package app.network;

import android.text.TextUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import app.config.CookieStore;
import app.config.SessionData;

import ua.renlalix.cb.core.entity.RememberMeData;

public class SessionCookieJar implements CookieJar, CookieStore {
    private final SessionData store;
    /**
     * Maps host to cookie name to value, keeping only the last value for each name and no path,
     * expiry or flags.
     */
    private final Map<String, Map<String, String>> cookiesByHost = new HashMap<>();
    /**
     * Maps company_id to its TPM_UK value; a null value marks a company whose cookie was dropped
     * through putValue.
     */
    private final Map<String, String> companyCookies = new HashMap<>();
    private String sessionId;
    /**
     * Read once at construction, and requireNonNull throws if the amm base URL is not configured.
     */
    private final String ammHost;


    public SessionCookieJar(SessionData store) {
        this.store = store;
        ammHost = Objects.requireNonNull(NetworkConfig.baseUrls.get("amm_base_url"));
    }

    @Override
    public String getToken() {
        return sessionId;
    }

    @Override
    public boolean checkCredentials(String key, String clientId) {
        // For TPM_UK with a company, the answer is whether that company has a non-null cookie;
        // otherwise a match in any host counts.
        if (key.equals("TPM_UK") && clientId != null) {
            return companyCookies.get(clientId) != null;
        } else {
            return hasKey(key);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        for (Cookie cookie : cookies) {

            // The host map is created even for cookies that end up only in SessionData or
            // sessionId, so a host can have an empty entry.
            if (!cookiesByHost.containsKey(url.host())) {
                cookiesByHost.put(url.host(), new HashMap<>());
            }
            // Besides going to SessionData, P24AUTH falls into the final else branch and is also
            // kept in the host map.
            if ("P24AUTH".equals(cookie.name())) {
                store.setAuthToken(cookie.value());
            }
            // A P24S30-prefixed cookie replaces any stored remember-me data. It is tied to the
            // current login and is not kept in the host map.
            if (cookie.name().startsWith("P24S30")) {
                store.clearRememberMeData();

                RememberMeData data = new RememberMeData();
                data.setLogin(store.getLogin());
                data.setCookieName(cookie.name());
                data.setCookieValue(cookie.value());
                data.setExpiresAt(cookie.expiresAt());
                store.setRememberMeData(data);

            } else if ("SESSION_ID".equals(cookie.name())) {
                // Matched by substring on the full URL; for AMM the value goes into the host map
                // under AMM_UK and leaves the shared sessionId alone.
                if (url.toString().contains(ammHost)) {
                    cookiesByHost.get(url.host()).put("AMM_UK", cookie.value());
                } else {
                    sessionId = cookie.value();
                }
            } else {
                // TPM_UK is kept per company only when the response URL carries company_id;
                // without one it lands in the host map.
                String clientId = url.queryParameter("company_id");
                if ("TPM_UK".equals(cookie.name()) && clientId != null) {
                    companyCookies.put(clientId, cookie.value());
                } else {
                    cookiesByHost.get(url.host()).put(cookie.name(), cookie.value());
                }
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {

        List<Cookie> cookies = new ArrayList<>();
        // Built cookies are scoped to the top private domain, so a host under example.com gets
        // cookies for example.com; hosts without one, such as IP addresses, get no cookies at all.
        String domain = url.topPrivateDomain();

        if (domain == null) {
            return cookies;
        }

        // A login user left in SessionData is taken as the new session id and then blanked, so
        // only the first request that loads cookies consumes it.
        if (!TextUtils.isEmpty(store.getLoginUser())) {
            sessionId = store.getLoginUser();
            store.setLoginUser("");
        }

        if (!TextUtils.isEmpty(sessionId) && !url.toString().contains(ammHost)) {
            Cookie c = new Cookie.Builder()
                    .domain(domain)
                    .name("SESSION_ID")
                    .value(sessionId)
                    .build();
            cookies.add(c);
        }

        // Remember-me data is replayed only on login calls, and only when it was saved for the
        // login currently in SessionData.
        if (url.encodedPath().contains("/v3/api/2/auth/login")) {
            final RememberMeData data = store.getRememberMeData();
            if (data != null && TextUtils.equals(data.getLogin(), store.getLogin())) {
                Cookie c = new Cookie.Builder()
                        .domain(domain)
                        .name(data.getCookieName())
                        .value(data.getCookieValue())
                        .build();
                cookies.add(c);
            }
        }

        // Without a company_id, or with an entry nulled by putValue, the lookup yields null and no
        // TPM_UK is sent.
        if (url.encodedPath().startsWith("/tpm")) {
            String clientId = url.queryParameter("company_id");
            String companyCookie = companyCookies.get(clientId);

            if (companyCookie != null) {
                cookies.add(new Cookie.Builder()
                        .domain(domain)
                        .name("TPM_UK")
                        .value(companyCookie)
                        .build());
            }
        }

        // Host cookies are matched by exact host, even though the cookies built from them use the
        // broader domain.
        if (!cookiesByHost.isEmpty() && cookiesByHost.get(url.host()) != null) {
            // AMM requests send the stored AMM_UK value under the SESSION_ID name
            if (url.toString().contains(ammHost)) {
                for (Map.Entry<String, String> entry : cookiesByHost.get(url.host()).entrySet()) {
                    String name = entry.getKey();
                    if ("AMM_UK".equals(name)) {
                        name = "SESSION_ID";
                    }
                    cookies.add(new Cookie.Builder()
                            .domain(domain)
                            .name(name)
                            .value(entry.getValue())
                            .build());
                }

            } else {
                for (Map.Entry<String, String> entry : cookiesByHost.get(url.host()).entrySet()) {
                    cookies.add(new Cookie.Builder()
                            .domain(domain)
                            .name(entry.getKey())
                            .value(entry.getValue())
                            .build());
                }
            }

        }

        return cookies;
    }

    @Override
    public void clear() {
        // Drops the session id along with both maps; the auth token and remember-me data in
        // SessionData stay as they are.
        sessionId = null;
        saveChanges();
    }

    @Override
    public void setCookie(URI uri, String name, String value) {
        // Sends a manual cookie through saveFromResponse on a URL with only scheme and host, so
        // the same name rules apply. With no query string, a TPM_UK set this way lands in the host
        // map.
        saveFromResponse(new HttpUrl.Builder()
                        .scheme(uri.getScheme())
                        .host(uri.getHost())
                        .build(),
                Collections.singletonList(new Cookie.Builder()
                        .hostOnlyDomain(uri.getHost())
                        .name(name)
                        .value(value)
                        .build()));
    }

    @Override
    public boolean hasKey(String key) {
        for (Map.Entry<String, Map<String, String>> entry : cookiesByHost.entrySet()) {
            for (Map.Entry<String, String> secondEntry : entry.getValue().entrySet()) {
                if (key.equals(secondEntry.getKey()))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void putValue(String key, String clientId) {
        if (key.equals("TPM_UK") && clientId != null) {
            // TPM_UK keeps the company's entry but sets it to null, which the readers treat as
            // absent; any other key is removed from every host, and clientId is ignored.
            companyCookies.put(clientId, null);
        } else {
            removeKey(key);
        }
    }

    @Override
    public void removeKey(String key) {
        for (Map.Entry<String, Map<String, String>> entry : cookiesByHost.entrySet()) {
            entry.getValue().remove(key);
        }
    }

    @Override
    public void saveChanges() {
        // Only the two maps are cleared, and sessionId survives unless clear() is used.
        cookiesByHost.clear();
        companyCookies.clear();
    }
}
