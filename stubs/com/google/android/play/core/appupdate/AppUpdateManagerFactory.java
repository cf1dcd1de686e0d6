// Stand-in for Play Core (com.google.android.play:core / app-update, not served): appupdate.AppUpdateManagerFactory.
// Without Play there is never an update: the info says none is available and no flow starts.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        final String packageName = context.getPackageName();
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Tasks.forResult(new AppUpdateInfo(packageName));
            }

            // The listener is not kept, so onStateUpdate is never called, whereas Play Core keeps
            // it and reports download and install progress to it.
            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public Task<Void> completeUpdate() {
                return Tasks.forException(new IllegalStateException("No update has been downloaded."));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                    IntentSenderForResultStarter starter, int requestCode) {
                return false;
            }
        };
    }
}
