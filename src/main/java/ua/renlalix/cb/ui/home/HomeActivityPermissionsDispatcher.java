/*
 * Puts the camera permission in front of opening the QR scanner on HomeActivity, using request
 * code 2. showScanQrWithPermissionCheck opens the scanner at once if access is granted, shows the
 * activity's rationale when the system advises one, and otherwise asks the system. The activity
 * must forward onRequestPermissionsResult here to finish the flow.
 */
package ua.renlalix.cb.ui.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

import permissions.dispatcher.PermissionUtils;

final class HomeActivityPermissionsDispatcher {
    private static final String[] permissions = new String[]{"android.permission.CAMERA"};

    static void onRequestPermissionsResult(HomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // Opens the scanner only when every requested permission was granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openQrScanner();
                }  else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                    target.showPermissionSettingsDialog();
                }
                break;
            default:
                break;
        }
    }

    static void showScanQrWithPermissionCheck(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.openQrScanner();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            // The request object lets the rationale UI continue the request later or drop it.
            target.showPermissionRationale(new HomeActivityPermissionsDispatcher.HomeActivityScanQRPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, 2);
        }
    }

    private static final class HomeActivityScanQRPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale from holding the activity alive; proceed does
         * nothing once the activity is gone.
         */
        private final WeakReference<HomeActivity> weakTarget;

        private HomeActivityScanQRPermissionRequest(HomeActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            HomeActivity target = weakTarget.get();

            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, permissions, 2);
        }

        /**
         * Cancelling the rationale takes no action.
         */
        public void cancel() {
        }
    }
}
