/*
 * Runs OfflineModeWorker through the app's worker factory and checks what it writes to
 * OfflineStorage. The first test answers /api/companies/v3 with an open and a restricted company,
 * makes biometrics available, and sets an encrypted password and a user in the session. After the
 * worker succeeds, it reads the storage back. The second test sets no encrypted password and
 * checks that no companies request is made.
 */
package ua.renlalix.cb.app.services;

import android.hardware.biometrics.BiometricManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import androidx.work.ListenableWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.SessionData;
import data.repository.OfflineStorage;
import testsupport.Backend;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.entity.UserEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Building the offline copy (jobs 1.4): OfflineModeWorker stores the server's companies, less the restricted ones. */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeWorkerTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Each read runs on a fresh single thread while the test blocks on it; the executor is shut
     * down even when the work throws, and an exception from the work arrives wrapped in an
     * ExecutionException.
     */
    private static <T> T off(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    private static void biometricsAvailable() {
        BiometricManager biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        // The shadow reports that the device can authenticate with a strong biometric.
        ShadowBiometricManager shadow = Shadow.extract(biometrics);
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    @Test
    public void theSyncStoresTheCompaniesTheUserMayUseOffline() throws Exception {
        // Apart from their ids, names and codes, the two companies differ only in C2's
        // TypeRestriction "B", which is what keeps C2 out of storage.
        Backend.answer("/api/companies/v3", "{\"TotalCount\":2,\"Links\":["
                + "{\"id\":\"C1\",\"name\":\"Acme\",\"crf\":\"12345678\",\"Type\":\"company\",\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}},"
                + "{\"id\":\"C2\",\"name\":\"Closed\",\"crf\":\"87654321\",\"Type\":\"company\",\"TypeRestriction\":\"B\",\"scheme\":{\"level\":\"1_sign_level\",\"role\":\"1100100\"}}]}");
        biometricsAvailable();
        AppComponent graph = Privat24App.getAppComponent();
        SessionData session = graph.getSessionData();
        // The IV and cipher values stand for a stored biometric login; the second test leaves them
        // unset.
        session.setEncryptedPasswordIv("iv");
        session.setEncryptedPassword("cipher");
        graph.getUserSession().setUser(new UserEntity("U1", "CL1", "Ivan", false, "123", null, null, null, "380", "UA", null));

        // runWorker builds the worker through the app's factory, so the worker reads the session
        // and storage set up above.
        assertEquals(ListenableWorker.Result.success(), SessionRenewalTest.runWorker(OfflineModeWorker.class, androidx.work.Data.EMPTY));

        OfflineStorage storage = graph.getOfflineStorage();
        // Exactly one companies request shows that the worker fetched the list once.
        assertEquals(1, Backend.requests("/api/companies/v3").size());
        assertTrue(off(() -> storage.getCompany("C1").isPresent()));
        assertFalse(off(() -> storage.getCompany("C2").isPresent()));
        // The stored user must be the session's user U1.
        assertEquals("U1", off(() -> storage.getUser().blockingGet().get().getId()));
    }

    @Test
    public void withoutAStoredBiometricLoginNothingIsFetched() throws Exception {
        biometricsAvailable();
        // The server is started once for the class, so its recorded requests can include earlier
        // tests' calls; the count is compared with this value rather than with zero.
        int before = Backend.requests("/api/companies/v3").size();

        assertEquals(ListenableWorker.Result.success(), SessionRenewalTest.runWorker(OfflineModeWorker.class, androidx.work.Data.EMPTY));

        assertEquals(before, Backend.requests("/api/companies/v3").size());
    }
}
