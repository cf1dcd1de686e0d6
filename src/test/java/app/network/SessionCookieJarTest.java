/*
 * Checks SessionCookieJar against a fake SessionData whose values live in the map store, so each
 * test seeds and inspects the session by key. Cookies are saved with saveFromResponse for one URL,
 * and the helper sent lists, sorted, what loadForRequest gives back for another URL. The cases
 * show how the jar chooses cookies by host, path, query and stored login. They cover the shared
 * session cookie and the host that keeps its own, a company cookie bound to company_id, a
 * remember-me cookie replayed only on login for the same user, and a stored LoginUser value that
 * becomes the session id.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import app.config.SessionData;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import testsupport.Fakes;
import ua.renlalix.cb.core.entity.RememberMeData;

public class SessionCookieJarTest {

    /**
     * Both hosts sit under the parent domain the cookies carry, so plain domain matching would
     * send every cookie to both; the tests expect the jar to split them.
     */
    private static final HttpUrl API = HttpUrl.get("https://mobileapi.online.finance.example/online/x");
    private static final HttpUrl AMM = HttpUrl.get("https://amm.online.finance.example/api/y");

    private final Map<String, Object> store = new HashMap<>();
    /**
     * JUnit builds a new instance for each test method, so every case starts with an empty store
     * and a fresh jar.
     */
    private final SessionCookieJar jar = new SessionCookieJar(Fakes.of(SessionData.class, store));

    private static Cookie cookie(String name, String value) {
        return new Cookie.Builder().domain("finance.example").name(name).value(value).build();
    }

    /**
     * Each cookie is rendered as name=value@domain and the list is sorted, so the order the jar
     * returns them in does not affect the comparisons.
     */
    private List<String> sent(HttpUrl url) {
        return jar.loadForRequest(url).stream().map(c -> c.name() + "=" + c.value() + "@" + c.domain())
                .sorted().collect(Collectors.toList());
    }

    @Test
    public void sessionIdIsSharedButAmmKeepsItsOwn() {
        jar.saveFromResponse(API, Arrays.asList(cookie("SESSION_ID", "s1"), cookie("P24AUTH", "a1")));
        jar.saveFromResponse(AMM, Collections.singletonList(cookie("SESSION_ID", "amm1")));

        assertEquals("a1", store.get("AuthToken"));
        // The token stays the API host's SESSION_ID even after a later SESSION_ID arrives from the
        // AMM host.
        assertEquals("s1", jar.getToken());
        assertEquals(Arrays.asList("P24AUTH=a1@finance.example", "SESSION_ID=s1@finance.example"), sent(API));
        assertEquals(Collections.singletonList("SESSION_ID=amm1@finance.example"), sent(AMM));
        assertEquals(Collections.singletonList("SESSION_ID=s1@finance.example"),
                sent(HttpUrl.get("https://tpm.online.finance.example/")));
        // A host outside the parent domain gets nothing, even though a session exists.
        assertTrue(sent(HttpUrl.get("https://127.0.0.1/")).isEmpty());

        // After clear nothing is sent, and the auth cookie is gone from the jar's own keys too.
        jar.clear();
        assertTrue(sent(API).isEmpty());
        assertFalse(jar.hasKey("P24AUTH"));
    }

    @Test
    public void companyCookieGoesOnlyToTpmRequestsOfThatCompany() {
        jar.saveFromResponse(HttpUrl.get("https://tpm.online.finance.example/tpm/login?company_id=7"),
                Collections.singletonList(cookie("TPM_UK", "t7")));

        // The company is taken from the company_id query of the URL the cookie came with, so id 8
        // does not match.
        assertTrue(jar.checkCredentials("TPM_UK", "7"));
        assertFalse(jar.checkCredentials("TPM_UK", "8"));
        assertEquals(Collections.singletonList("TPM_UK=t7@finance.example"),
                sent(HttpUrl.get("https://tpm.online.finance.example/tpm/list?company_id=7")));
        assertTrue(sent(HttpUrl.get("https://tpm.online.finance.example/tpm/list?company_id=8")).isEmpty());
        // The same company on a path outside /tpm gets nothing, so both the path and the id must
        // match.
        assertTrue(sent(HttpUrl.get("https://tpm.online.finance.example/other?company_id=7")).isEmpty());

        // Once putValue stores the bare id under the key, the check for that same id fails.
        jar.putValue("TPM_UK", "7");
        assertFalse(jar.checkCredentials("TPM_UK", "7"));
    }

    @Test
    public void rememberMeCookieIsReplayedOnLoginForTheSameUser() {
        // The login stored at save time becomes the owner of the remember-me data.
        store.put("Login", "user1");
        jar.saveFromResponse(API, Collections.singletonList(cookie("P24S30abc", "r1")));

        assertEquals(1, store.get("clearRememberMeData"));
        RememberMeData data = (RememberMeData) store.get("RememberMeData");
        assertEquals("user1", data.getLogin());
        // The cookie is kept out of the jar's keys and lives in RememberMeData instead, with
        // clearRememberMeData set to 1.
        assertFalse(jar.hasKey("P24S30abc"));
        HttpUrl login = HttpUrl.get("https://mobileapi.online.finance.example/v3/api/2/auth/login");
        assertEquals(Collections.singletonList("P24S30abc=r1@finance.example"), sent(login));
        // Only the login path gets it; ordinary API requests do not.
        assertTrue(sent(API).isEmpty());

        // With another user logged in, the saved cookie is not replayed.
        store.put("Login", "user2");
        assertTrue(sent(login).isEmpty());
    }

    @Test
    public void storedLoginUserReplacesTheSessionId() {
        // With no cookies saved, the first request sends LoginUser as SESSION_ID, empties
        // LoginUser so it is used once, and makes it the token without setting AuthToken.
        store.put("LoginUser", "s2");
        assertEquals(Collections.singletonList("SESSION_ID=s2@finance.example"), sent(API));
        assertEquals("", store.get("LoginUser"));
        assertEquals("s2", jar.getToken());
        assertNull(store.get("AuthToken"));
    }
}
