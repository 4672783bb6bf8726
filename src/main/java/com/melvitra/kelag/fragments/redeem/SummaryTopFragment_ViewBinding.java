/*
 * Wires SummaryTopFragment to its inflated layout. The constructor looks up the four views by ID,
 * casts them to the field types and attaches the shop-link click handler; unbind reverses this.
 * findRequiredView throws if an ID is missing from the layout, so a layout change must keep all
 * four IDs.
 */
package com.melvitra.kelag.fragments.redeem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class SummaryTopFragment_ViewBinding implements Unbinder {
  private SummaryTopFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * field is cleared.
   */
  private View viewGoToOnlineShop;

  public SummaryTopFragment_ViewBinding(final SummaryTopFragment target, View source) {
    this.target = target;

    View view;
    target.savings = Utils.findRequiredViewAsType(source, R.id.summary_savings, "field 'savings'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.summary_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.summary_go_to_online_shop, "field 'tvGoToOnlineShop' and method 'onGoToOnlineShopClick'");
    target.tvGoToOnlineShop = Utils.castView(view, R.id.summary_go_to_online_shop, "field 'tvGoToOnlineShop'", TextView.class);
    viewGoToOnlineShop = view;
    // The debouncing listener drops a tap that arrives before the previous one has been processed,
    // so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoToOnlineShopClick(clickedView);
      }
    });
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.summary_show, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryTopFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savings = null;
    target.ivIcon = null;
    target.tvGoToOnlineShop = null;
    target.tvShow = null;

    viewGoToOnlineShop.setOnClickListener(null);
    viewGoToOnlineShop = null;
  }
}
