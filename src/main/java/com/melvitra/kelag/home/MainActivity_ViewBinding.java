/*
 * Binds MainActivity's bottom navigation bar and sync container to their layout views, searching
 * the window's decor view unless another root is given. The required-view lookups fail when an id
 * is missing from the layout. unbind nulls both fields, and a second call throws.
 */
package com.melvitra.kelag.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.melvitra.kelag.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomBar'", AHBottomNavigation.class);
    target.syncContainer = Utils.findRequiredView(source, R.id.container_sync, "field 'syncContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.syncContainer = null;
  }
}
