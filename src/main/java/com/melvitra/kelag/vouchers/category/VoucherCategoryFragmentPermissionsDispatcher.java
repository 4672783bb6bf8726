/*
 * Runs the fragment's checkPermission only when fine-location access is held.
 * checkPermissionWithPermissionCheck either calls it at once or asks the system for the
 * permission. onRequestPermissionsResult, given the answer for request code 2, then calls
 * checkPermission on a grant. On a denial it calls neverAskAgain or permissionDenied.
 */
package com.melvitra.kelag.vouchers.category;

import permissions.dispatcher.PermissionUtils;

final class VoucherCategoryFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_CHECKPERMISSION = new String[]{
            "android.permission.ACCESS_FINE_LOCATION"};
    private static final int REQUEST_CHECKPERMISSION = 2;

    private VoucherCategoryFragmentPermissionsDispatcher() {
    }

    static void checkPermissionWithPermissionCheck(VoucherCategoryFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else {
            target.requestPermissions(PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }
    }

    /**
     * Only request code 2 is handled; any other code falls to default and is ignored.
     */
    static void onRequestPermissionsResult(VoucherCategoryFragment target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
        case REQUEST_CHECKPERMISSION:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.checkPermission();
            } else {
                // A denial with no rationale to show is treated as permanent, so neverAskAgain is
                // chosen; otherwise it is an ordinary denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                        PERMISSION_CHECKPERMISSION)) {
                    target.neverAskAgain();
                } else {
                    target.permissionDenied();
                }
            }
            break;
        default:
            break;
        }
    }
}
