/*
 * Runs the location permission flow for MainActivity. checkLocationPermissionWithPermissionCheck
 * calls checkLocationPermission at once when coarse and fine are both held, and otherwise requests
 * both under request code 1. MainActivity forwards the request result here, and it is routed to
 * one of three activity callbacks.
 */
package com.melvitra.kelag.home;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_CHECKLOCATIONPERMISSION = 1;

  private static final String[] PERMISSION_CHECKLOCATIONPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private MainActivityPermissionsDispatcher() {
  }

  static void checkLocationPermissionWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKLOCATIONPERMISSION)) {
      target.checkLocationPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKLOCATIONPERMISSION, REQUEST_CHECKLOCATIONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKLOCATIONPERMISSION:
      // All grants lead to the location fetch. A refusal with no rationale to show is treated as
      // never-ask-again, and any other refusal as a plain denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkLocationPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKLOCATIONPERMISSION)) {
        target.onNeverAskPermissionAgain();
      } else {
        target.onPermissionDenied();
      }
      break;
      // Results for other request codes are ignored.
      default:
      break;
    }
  }
}
