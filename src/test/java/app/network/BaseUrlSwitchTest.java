/*
 * Robolectric test of RetrofitUrlManager domain switching in the app's network graph. A
 * PaymentsApi call first reaches the shared backend. The v3_base_url domain is then pointed at a
 * separate MockWebServer, and the same call must go there, while a ProfileApi call made under
 * another key still reaches the backend. The original v3 host is put back in finally, so later
 * tests keep seeing it.
 */
package app.network;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testsupport.Backend;
import ua.renlalix.cb.app.Privat24App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Base URL setting (jobs 4.1): each call goes to the host put under its Domain-Name key, and a switched key moves only its calls. */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlSwitchTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void aCallGoesToTheHostOfItsKeyAndASwitchedKeyMovesOnlyItsCalls() throws Exception {
        Backend.answer("/api/session/extend", new MockResponse().setResponseCode(200));
        Backend.answer("/api/profile/auth", new MockResponse().setResponseCode(200));
        network.api.PaymentsApi api = Privat24App.getAppComponent().getPaymentsApi();

        // blockingGet waits for the Single to complete, so the request has reached the backend
        // before its count is read.
        assertEquals(200, api.extendSession().blockingGet().code());
        assertEquals(1, Backend.requests("/api/session/extend").size());

        MockWebServer demo = new MockWebServer();
        demo.enqueue(new MockResponse().setResponseCode(200));
        demo.start();
        // The current v3 host is saved so the finally block can restore it.
        String v3 = RetrofitUrlManager.getInstance().fetchDomain("v3_base_url").toString();
        try {
            // what the settings screen does for another server
            RetrofitUrlManager.getInstance().putDomain("v3_base_url", demo.url("/").toString());

            assertEquals(200, api.extendSession().blockingGet().code());
            // takeRequest returns null if demo saw nothing within 5 seconds. The backend's count
            // staying at 1 shows the call left it.
            assertNotNull(demo.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS));
            assertEquals(1, Backend.requests("/api/session/extend").size());
            // a call under another key stays on its host
            Privat24App.getAppComponent().getClientRetrofit().create(app.profile.ProfileApi.class)
                    .authProfile("data", "p24v3").blockingGet();
            assertEquals(1, Backend.requests("/api/profile/auth").size());
        } finally {
            RetrofitUrlManager.getInstance().putDomain("v3_base_url", v3);
            demo.shutdown();
        }
    }
}
