package app.core;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.Backend;
import testsupport.Ui;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.PushType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registering the push token (jobs 1.4): PushTokenManager uploads the token with the per-type switches. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenManagerTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        Backend.answer("/api/v2/extauth/cpm", "{\"data\":\"auth-data\"}");
        Backend.answer("/api/profile/auth", new MockResponse()
                .addHeader("Set-Cookie", "P24CPM=session-1; Path=/")
                .addHeader("Set-Cookie", "CSRF-TOKEN=csrf-1; Path=/"));
        Backend.answer("/api/profile/push_token/add", "{\"success\":true}");
    }

    @Test
    public void startUploadsTheTokenWithTheSwitchesAndAToggleUploadsAgain() {
        AppComponent graph = Privat24App.getAppComponent();
        PushTokenManager manager = graph.getPushTokenManager();
        manager.setApi(graph.getClientRatings());

        manager.start();
        Ui.idle(3000);

        List<RecordedRequest> uploads = Backend.requests("/api/profile/push_token/add");
        assertEquals(1, uploads.size());
        String body = uploads.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("{\"type\":\"signature\",\"activity\":true}")
                && body.contains("{\"type\":\"ved_session_extended\",\"activity\":false}"));
        assertTrue(manager.isActivity(PushType.Type.SIGNATURE));
        assertTrue(!manager.isActivity(PushType.Type.VED_SESSION_NORMAL));

        manager.setActivity(PushType.Type.INVOICE, false);
        Ui.idle(3000);

        assertEquals(2, Backend.requests("/api/profile/push_token/add").size());
        assertTrue(!graph.getSharedPreferences().getBoolean(PushTokenManager.preferenceKey(PushType.Type.INVOICE), true));
        manager.dispose();
    }
}
