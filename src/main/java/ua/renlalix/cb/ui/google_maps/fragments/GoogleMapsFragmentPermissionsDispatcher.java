/*
 * Gates showing the map on the two location permissions and routes the outcome to
 * GoogleMapsFragment callbacks. initMapWithPermissionCheck shows the map at once when both
 * permissions are held. It offers a rationale with a request object when the platform says one
 * should be shown, and otherwise requests the permissions under REQUEST_INIT_MAP. The fragment
 * must forward its permission results to onRequestPermissionsResult, which turns the grant array
 * into showMap, a never-ask-again callback or a denied callback.
 */
package ua.renlalix.cb.ui.google_maps.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

import permissions.dispatcher.PermissionUtils;

final class GoogleMapsFragmentPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_INIT_MAP = 1;
    private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    static void initMapWithPermissionCheck(GoogleMapsFragment target) {
        FragmentActivity activity = target.requireActivity();
        String[] PERMISSIONS = LOCATION_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            target.showMap();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showRationaleForLocation(new GoogleMapsFragmentInitMapAndLocationPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSIONS, REQUEST_INIT_MAP);
        }
    }

    static void onRequestPermissionsResult(GoogleMapsFragment target, int requestCode, int[] grantResults) {
        String[] PERMISSIONS = LOCATION_PERMISSIONS;
        switch (requestCode) {
            case REQUEST_INIT_MAP:
                // Every entry must be granted. After a denial, a false rationale flag means the
                // user has blocked further prompts, so onLocationNeverAskAgain is called instead
                // of onLocationPermissionDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showMap();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class GoogleMapsFragmentInitMapAndLocationPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the fragment alive; once the fragment
         * is collected, proceed and cancel do nothing.
         */
        private final WeakReference<GoogleMapsFragment> weakTarget;

        private GoogleMapsFragmentInitMapAndLocationPermissionRequest(GoogleMapsFragment target) {
            this.weakTarget = new WeakReference<GoogleMapsFragment>(target);
        }

        @Override
        public void proceed() {
            Fragment target = weakTarget.get();
            if (target == null) return;
            // Uses the same request code, so the result comes back through
            // onRequestPermissionsResult just like a direct request.
            target.requestPermissions(LOCATION_PERMISSIONS, REQUEST_INIT_MAP);
        }

        @Override
        public void cancel() {
            GoogleMapsFragment target = weakTarget.get();
            if (target == null) return;
            target.onLocationPermissionDenied();
        }
    }
}
