/*
 * Checks the offline storage taken from the app component: duty departments, per-company service
 * access and the user are written, read back, changed and then wiped together by clearAll. Every
 * storage call runs through off, which runs it on a worker thread and blocks on the result,
 * because the database refuses queries on the main thread.
 */
package app.offline;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import data.repository.OfflineStorage;
import testsupport.Backend;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.DutyDepartmentEntity;
import ua.renlalix.cb.core.entity.OfflineServiceEntity;
import ua.renlalix.cb.core.entity.UserEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Local database (jobs 4.4): the offline storage of the graph keeps each kind of row in its own table. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDatabaseTest {

    /**
     * Runs once before any test of the class, so the fake backend is up when the app component is
     * first used.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Room refuses the main thread; the app reaches it from workers. */
    private static <T> T off(Callable<T> work) throws Exception {
        // A new single-thread executor for each call, shut down in finally even when the work
        // throws, so no worker thread outlives the call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get blocks until the work ends and rethrows any failure wrapped in
            // ExecutionException, so an assertion that fails on the worker still fails the test.
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void dutyDepartmentsServiceAccessAndTheUserAreKeptApartAndClearedTogether() throws Exception {
        OfflineStorage storage = Privat24App.getAppComponent().getOfflineStorage();
        OfflineServiceEntity templates = OfflineServiceEntity.TEMPLATES;

        off(() -> {
            assertTrue(storage.saveDutyDepartmentList(Arrays.asList(
                    new DutyDepartmentEntity("Kyiv", Arrays.asList("Branch 1", "Branch 2")))).blockingGet());
            // Passing true marks company C1 as denied for templates, which isAccessDenied below
            // reads back as true.
            assertTrue(storage.updateServiceAccess("C1", templates, true).blockingGet());
            storage.saveUser(new UserEntity("U1", "CL1", "Ivan", false, "123", null, null, null, "380", "UA", null));
            return null;
        });

        List<DutyDepartmentEntity> departments = off(() -> storage.getDutyDepartments().blockingGet());
        assertEquals(1, departments.size());
        assertEquals("Kyiv", departments.get(0).getRegion());
        assertEquals(Arrays.asList("Branch 1", "Branch 2"), departments.get(0).getBranches());
        assertTrue(off(() -> storage.isAccessDenied("C1", templates).blockingGet()));
        // getUser yields an optional value; calling get on it presumes the save above went
        // through.
        assertEquals("U1", off(() -> storage.getUser().blockingGet().get().getId()));

        off(() -> {
            // Setting the flag to false for the same company and service lifts the denial.
            storage.updateServiceAccess("C1", templates, false).blockingGet();
            return null;
        });
        assertFalse(off(() -> storage.isAccessDenied("C1", templates).blockingGet()));

        off(() -> {
            // clearAll is called on the worker with no blockingGet, and its effect is checked
            // right after it returns.
            storage.clearAll();
            return null;
        });
        assertTrue(off(() -> storage.getDutyDepartments().blockingGet()).isEmpty());
        // a company without a stored record counts as not denied
        assertFalse(off(() -> storage.isAccessDenied("C1", templates).blockingGet()));
        assertFalse(off(() -> storage.getUser().blockingGet().isPresent()));
    }
}
