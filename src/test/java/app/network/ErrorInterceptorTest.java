/*
 * Runs an OkHttp client with only ErrorInterceptor against a MockWebServer. The tests check which
 * response bodies become exceptions and which pass through. The call helper returns the closed
 * response for its status code, and failure returns the exception thrown from execute(). The tests
 * cover three error body shapes, a bare 401, and successes or unrecognised bodies that must come
 * back unchanged.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

import app.labels.RateLabels;
import ua.renlalix.cb.core.entity.PaymentPredErrorData;
import exceptions.ApiException;
import exceptions.SessionExpiredException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class ErrorInterceptorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * RateLabels stub returning fixed strings or null; no assertion here reads these messages.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ErrorInterceptor(new RateLabels() {
        public String getNetworkErrorMessage() { return "network"; }
        public String getServerErrorMessage(String errorCode) { return "server"; }
        public String getAccessDeniedMessage() { return "denied"; }
        public String getUnexpectedErrorMessage() { return "default"; }
        public String readAssetText(String path) { return null; }
        public String getDaysText(int count) { return null; }
        public String getNeedUpdateMessage() { return null; }
        public String getMonthsText(int count) { return null; }
    })).build();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Response call(MockResponse answer) throws Exception {
        server.enqueue(answer);
        // The response is closed before being returned; callers read only its status code.
        Response response = client.newCall(new Request.Builder().url(server.url("/api")).build()).execute();
        response.close();
        return response;
    }

    /**
     * Returns whatever the call threw. If nothing was thrown, fail() ends the test and the return
     * after it is never reached.
     */
    private Exception failure(MockResponse answer) {
        try {
            call(answer);
        } catch (Exception e) {
            return e;
        }
        fail("no exception");
        return null;
    }

    @Test
    public void parsedErrorBodiesBecomeApiExceptions() {
        // Three error shapes: serviceErrorData gives the code name and display message, a nested
        // error object gives its code, and a top-level code with pred gives a
        // PaymentPredErrorData.
        ApiException service = (ApiException) failure(new MockResponse().setResponseCode(400)
                .setBody("{\"serviceErrorData\":{\"errorCode\":\"S1\",\"localizedMessageForDisplay\":\"shown\"}}"));
        assertEquals(400, service.getCode());
        assertEquals("S1", service.getCodeName());
        assertEquals("shown", service.getErrorData().getMessage());
        ApiException nested = (ApiException) failure(new MockResponse().setResponseCode(422)
                .setBody("{\"error\":{\"code\":\"N1\"}}"));
        assertEquals("N1", nested.getCodeName());
        ApiException pred = (ApiException) failure(new MockResponse().setResponseCode(400)
                .setBody("{\"code\":\"P1\",\"pred\":\"limit\"}"));
        assertEquals("limit", ((PaymentPredErrorData) pred.getErrorData()).getPred());
        // A 401 with no body becomes SessionExpiredException.
        assertTrue(failure(new MockResponse().setResponseCode(401)) instanceof SessionExpiredException);
    }

    @Test
    public void successAndUnknownBodiesPassThrough() throws Exception {
        // A 200 passes even when its body has a code field. A 500 with non-JSON or with JSON
        // lacking known error fields is returned rather than thrown.
        assertEquals(200, call(new MockResponse().setBody("{\"code\":\"x\"}")).code());
        assertEquals(500, call(new MockResponse().setResponseCode(500).setBody("<html>")).code());
        assertEquals(500, call(new MockResponse().setResponseCode(500).setBody("{\"other\":1}")).code());
    }
}
