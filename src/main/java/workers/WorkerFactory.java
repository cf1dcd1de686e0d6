/*
 * WorkManager factory that matches the requested class name against a map from worker classes to
 * providers of ChildWorkerFactory, and hands construction to the matching child factory.
 */
package workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates the app's workers through the factory bound to each worker class. A class with no bound
 * factory gets null, so the delegating factory moves on to the default one.
 */
public class WorkerFactory extends androidx.work.WorkerFactory {

    private final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories;

    public WorkerFactory(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // Linear scan over the map. Each key's Class.getName() is compared with the requested
        // name, and the first equal entry wins. For example, a request for a.b.SyncWorker matches
        // the key whose class is SyncWorker in package a.b.
        for (Map.Entry<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> entry : workerFactories.entrySet()) {
            if (entry.getKey().getName().equals(workerClassName)) {
                // The provider is asked for a child factory on every creation, not once up front.
                return entry.getValue().get().create(appContext, workerParameters);
            }
        }
        return null;
    }
}
