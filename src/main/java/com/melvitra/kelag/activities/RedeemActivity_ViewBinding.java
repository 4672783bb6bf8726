/*
 * Looks up RedeemActivity's sync container, toolbar, two toolbar buttons and two text views in the
 * source view. Clicks on btn_left go to onClickedClose and clicks on btn_right go to onClickedMap.
 * unbind clears every field and detaches both listeners, and a second unbind throws.
 */
package com.melvitra.kelag.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class RedeemActivity_ViewBinding implements Unbinder {
  private RedeemActivity target;

  /**
   * Kept so unbind can remove the close button's click listener.
   */
  private View view2131296390;

  /**
   * Kept so unbind can remove the map button's click listener.
   */
  private View view2131296393;

  public RedeemActivity_ViewBinding(RedeemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemActivity_ViewBinding(final RedeemActivity target, View source) {
    this.target = target;

    View view;
    target.syncContainer = Utils.findRequiredView(source, R.id.container_sync, "field 'syncContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_redeem, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnClose' and method 'onClickedClose'");
    // The found view is cast to ImageButton for the field and also gets the listener, so a view of
    // another type fails here before any listener is set.
    target.btnClose = Utils.castView(view, R.id.btn_left, "field 'btnClose'", ImageButton.class);
    view2131296390 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a post queued
    // after the first, so a fast double tap calls onClickedClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedClose(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnMap' and method 'onClickedMap'");
    target.btnMap = Utils.castView(view, R.id.btn_right, "field 'btnMap'", ImageButton.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedMap(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncContainer = null;
    target.toolbar = null;
    target.btnClose = null;
    target.btnMap = null;
    target.toolbarTitle = null;
    target.toolbarText = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
