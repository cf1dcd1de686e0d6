/*
 * Takes the application context and WorkManager's parameters and returns a built worker;
 * WorkerFactory calls it once a worker class name matches.
 */
package workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Creates one kind of worker with its injected dependencies; the app's WorkerFactory keeps one per
 * worker class.
 */
public interface ChildWorkerFactory {

    ListenableWorker create(Context appContext, WorkerParameters params);
}
