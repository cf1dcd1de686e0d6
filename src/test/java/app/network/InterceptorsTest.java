/*
 * Plain JUnit tests of two request interceptors, each run alone in an OkHttp client against a
 * MockWebServer. The tests check the headers and query of the requests the server recorded, in
 * order.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class InterceptorsTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The EkbId value is set through a static call, so it is cleared after each test to keep
        // it out of the next one.
        EkbIdInterceptor.setEkbIdJur(null);
    }

    private void get(OkHttpClient client, String path) throws Exception {
        client.newCall(new Request.Builder().url(server.url(path)).build()).execute().close();
    }

    @Test
    public void csrfTokenOfAProfileResponseGoesOnTheNextProfileRequestOnly() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CsrfInterceptor()).build();
        // Only the first response carries a token; the other three are empty.
        server.enqueue(new MockResponse().setHeader("x-csrf-token", "t1"));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        get(client, "/api/profile/info");
        get(client, "/api/profile/info");
        get(client, "/api/payments/list");
        get(client, "/api/profile/info");

        // First profile request: no token seen yet. Second: the token from the first response.
        // Payments request: none, since it is not a profile path.
        assertNull(server.takeRequest().getHeader("x-csrf-token"));
        assertEquals("t1", server.takeRequest().getHeader("x-csrf-token"));
        assertNull(server.takeRequest().getHeader("x-csrf-token"));
        // a response without a token keeps the one seen before
        assertEquals("t1", server.takeRequest().getHeader("x-csrf-token"));
    }

    @Test
    public void ekbIdIsAddedOnlyForTheConfiguredHostOnceSet() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new EkbIdInterceptor(server.url("/").toString())).build();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        get(client, "/api/a");
        // Set between the two calls, so only the second request may carry the value.
        EkbIdInterceptor.setEkbIdJur("42");
        get(client, "/api/b?x=1");

        assertEquals("/api/a", server.takeRequest().getPath());
        // The value is appended after the existing query as ekb_id_jur_str, and the request made
        // before it was set has no query at all.
        assertEquals("/api/b?x=1&ekb_id_jur_str=42", server.takeRequest().getPath());
    }
}
