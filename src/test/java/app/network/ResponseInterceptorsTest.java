/*
 * Plain JUnit tests of four OkHttp interceptors. Each call runs through a fresh client holding
 * only the interceptor under test, against one MockWebServer whose queued responses and recorded
 * requests are consumed in order. DeviceInfo, SessionData and CompanySession are fakes built from
 * maps. The tests check when a body status becomes an error code and which paths get payment
 * headers. They also check that the card-payment override appears only while set and that v3
 * headers and company_id are added.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.SessionData;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Fakes;

public class ResponseInterceptorsTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The override is static, so it is cleared after each test.
        CardPaymentUrlInterceptor.setOverrideUrl(null);
    }

    /**
     * A new client around only the given interceptor; the response is closed and only its code is
     * read afterwards.
     */
    private Response call(Interceptor interceptor, String path) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Response response = client.newCall(new Request.Builder().url(server.url(path)).build()).execute();
        response.close();
        return response;
    }

    @Test
    public void errStatusInBodyBecomesServerErrorForTheBaseHostOnly() throws Exception {
        String err = "{\"status\":\"ERR\",\"code\":\"x\"}";
        server.enqueue(new MockResponse().setBody(err));
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody(err));
        // The base host is the mock server's root, so the first two calls match it.
        ErrorStatusInterceptor interceptor = new ErrorStatusInterceptor(server.url("/").toString());

        // An ERR status in the body on the base host gives 500, and status ok stays 200. The same
        // ERR body gives 200 to an interceptor configured for a different host.
        assertEquals(500, call(interceptor, "/a").code());
        assertEquals(200, call(interceptor, "/b").code());
        assertEquals(200, call(new ErrorStatusInterceptor("https://sp.online.finance.example"), "/c").code());
    }

    @Test
    public void paymentHeadersGoOnlyOnPaymentCreationPaths() throws Exception {
        Map<String, Object> device = new HashMap<>();
        device.put("DeviceModel", "Pixel");
        // The device fake supplies only DeviceModel.
        PaymentHeaderInterceptor interceptor = new PaymentHeaderInterceptor(Fakes.of(DeviceInfo.class, device));
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse());
        }
        // The process and create/v2 paths get the headers. The payment path with a trailing slash
        // and the list path get none.
        call(interceptor, "/api/payments/123/process");
        call(interceptor, "/api/payments/create/v2");
        call(interceptor, "/api/payments/123/");
        call(interceptor, "/api/payments/list");

        RecordedRequest first = server.takeRequest();
        assertEquals("A", first.getHeader("x-platform"));
        assertEquals("Pixel", first.getHeader("x-device-model"));
        // x-market is absent because nothing in the device map supplies it.
        assertNull(first.getHeader("x-market"));
        assertEquals("A", server.takeRequest().getHeader("x-platform"));
        assertNull(server.takeRequest().getHeader("x-platform"));
        assertNull(server.takeRequest().getHeader("x-platform"));
    }

    @Test
    public void cardPaymentOverrideIsAddedOnlyWhileSet() throws Exception {
        CardPaymentUrlInterceptor interceptor = new CardPaymentUrlInterceptor(server.url("/").toString());
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        call(interceptor, "/pay");
        // Set only after the first call, so only the second request carries it.
        CardPaymentUrlInterceptor.setOverrideUrl("https://ccp2.example/");
        call(interceptor, "/pay");

        assertEquals("/pay", server.takeRequest().getPath());
        // The override URL travels as the query parameter str.
        assertEquals("https://ccp2.example/", server.takeRequest().getRequestUrl().queryParameter("str"));
    }

    @Test
    public void v3HeadersAndCompanyIdAreAddedToEveryRequest() throws Exception {
        Map<String, Object> session = new HashMap<>();
        session.put("ServerLanguage", "agent/1");
        session.put("AppVersion", "5.1");
        Map<String, Object> company = new HashMap<>();
        company.put("CompanyId", "7");
        // The session fake supplies the user-agent text and app version; the company fake supplies
        // the company id.
        V3HeaderInterceptor interceptor = new V3HeaderInterceptor(Fakes.of(SessionData.class, session),
                Fakes.of(CompanySession.class, company));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        call(interceptor, "/online/a");
        // A request that already has company_id keeps its own value, 5, rather than getting the
        // session's 7.
        call(interceptor, "/online/b?company_id=5");

        RecordedRequest first = server.takeRequest();
        assertEquals("/online/a?company_id=7", first.getPath());
        assertEquals("agent/1", first.getHeader("User-Agent"));
        assertEquals("5.1", first.getHeader("appversion"));
        // The device header is the fixed value "android".
        assertEquals("android", first.getHeader("device"));
        assertEquals("/online/b?company_id=5", server.takeRequest().getPath());
        // After both calls the session map still has no LastRequestTime entry.
        assertNull(session.get("LastRequestTime"));
    }
}
