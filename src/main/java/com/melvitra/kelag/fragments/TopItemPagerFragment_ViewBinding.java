/*
 * Binds TopItemPagerFragment's title, description and image views from its inflated layout. unbind
 * nulls those fields and may run only once.
 */
package com.melvitra.kelag.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public final class TopItemPagerFragment_ViewBinding implements Unbinder {
  private TopItemPagerFragment target;

  /**
   * Each lookup throws if its view is missing or has the wrong type, so the layout must contain
   * all three ids.
   */
  @UiThread
  public TopItemPagerFragment_ViewBinding(TopItemPagerFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.description, "field 'text'", TextView.class);
    target.imageviewPager = Utils.findRequiredViewAsType(source, R.id.imageviewPager, "field 'imageviewPager'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopItemPagerFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.imageviewPager = null;
  }
}
