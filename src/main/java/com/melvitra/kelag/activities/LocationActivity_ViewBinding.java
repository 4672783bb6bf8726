/*
 * Connects LocationActivity's syncContainer field to the view with id container_sync, found in the
 * window's decor view unless a source view is given, and clears that field on unbind.
 */
package com.melvitra.kelag.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    target.syncContainer = Utils.findRequiredView(source, R.id.container_sync, "field 'syncContainer'");
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncContainer = null;
  }
}
