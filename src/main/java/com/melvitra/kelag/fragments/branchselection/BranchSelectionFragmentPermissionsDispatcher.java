/*
 * Gates the fragment's location flow on both coarse and fine location permissions. If both are
 * already held, checkLocationPermissionWithPermissionCheck calls checkLocationPermission at once;
 * otherwise it asks the system through the fragment. The fragment forwards the system's answer to
 * onRequestPermissionsResult, which continues the flow or calls permissionDenied.
 */
package com.melvitra.kelag.fragments.branchselection;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class BranchSelectionFragmentPermissionsDispatcher {
    /**
     * Tells this request apart from others in onRequestPermissionsResult; any other code is
     * ignored.
     */
    private static final int REQUEST_CHECKLOCATIONPERMISSION = 0;

    private static final String[] PERMISSION_CHECKLOCATIONPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private BranchSelectionFragmentPermissionsDispatcher() { }

    static void checkLocationPermissionWithPermissionCheck(@NonNull BranchSelectionFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHECKLOCATIONPERMISSION)) {
            target.checkLocationPermission();
        } else {
            target.requestPermissions(PERMISSION_CHECKLOCATIONPERMISSION, REQUEST_CHECKLOCATIONPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull BranchSelectionFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKLOCATIONPERMISSION:
                // The flow continues only when the grant results report the permissions as
                // granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkLocationPermission();
                } else {
                    target.permissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
