/*
 * Routes the notification permission request for an AuthFragment through PermissionsDispatcher
 * helpers and calls back into the fragment for each outcome. requestNotificationPermission reports
 * at once when the permission is already held, asks the fragment to show a rationale, or issues
 * the system request with code 0. handlePermissionResult then maps the result for that code to a
 * fragment callback. The rationale path hands the fragment a request object that holds it weakly,
 * so a later proceed or cancel does nothing once the fragment is gone.
 */
package ua.renlalix.cb.ui.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AuthFragmentPermissionsDispatcher {
    private static final String[] notificationPermissions = new String[] {"android.permission.POST_NOTIFICATIONS"};

    static void requestNotificationPermission(AuthFragment target) {
        FragmentActivity requireActivity = target.requireActivity();
        String[] permissions = notificationPermissions;
        if (PermissionUtils.hasSelfPermissions(requireActivity, permissions)) {
            target.onPostNotificationsDenied();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.showPostNotificationsRationale(new AuthFragmentInitNotificationsPermissionRequest(target));
        } else {
            // Request code 0 must match the check in handlePermissionResult, which ignores every
            // other code.
            target.requestPermissions(permissions, 0);
        }
    }

    static void handlePermissionResult(AuthFragment target, int requestCode, int[] grantResults) {
        if (requestCode != 0) {
            return;
        }
        // Success requires every entry in grantResults to be granted; otherwise the rationale flag
        // chooses between the dialog and the never-ask callback.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onPostNotificationsDenied();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, notificationPermissions)) {
            target.showPostNotificationsDialog();
        } else {
            target.onPostNotificationsNeverAsk();
        }
    }

    /**
     * proceed re-issues the same request with code 0, while cancel shows the fragment's dialog
     * instead.
     */
    private static final class AuthFragmentInitNotificationsPermissionRequest implements PermissionRequest {
        private final WeakReference<AuthFragment> weakTarget;

        private AuthFragmentInitNotificationsPermissionRequest(AuthFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            Fragment fragment = (Fragment) this.weakTarget.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(AuthFragmentPermissionsDispatcher.notificationPermissions, 0);
        }

        public void cancel() {
            AuthFragment authFragment = (AuthFragment) this.weakTarget.get();
            if (authFragment == null) {
                return;
            }
            authFragment.showPostNotificationsDialog();
        }
    }
}
