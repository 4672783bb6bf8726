/*
 * Butter Knife binder for DetailActivity. The constructors look up the toolbar and sync container
 * in the given view, defaulting to the window's decor view, and assign them to the activity's
 * fields. Lookup fails if either id is missing.
 */
package com.melvitra.kelag.detail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public final class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_transparent, "field 'toolbar'", Toolbar.class);
    target.syncContainer = Utils.findRequiredView(source, R.id.container_sync, "field 'syncContainer'");
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.syncContainer = null;
  }
}
