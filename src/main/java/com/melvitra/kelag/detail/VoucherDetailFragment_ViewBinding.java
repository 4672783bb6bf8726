/*
 * Connects a VoucherDetailFragment to its layout. The constructor looks up each required view
 * under source by resource id and stores most of them in fields of the fragment. It also attaches
 * click listeners that forward taps to the fragment's handler methods. The eight clickable views
 * are also kept in this binder's own fields so that unbind can later detach their listeners.
 * unbind works once after construction: it nulls the fragment's view fields, clears those
 * listeners and drops the target, and a second call throws.
 */
package com.melvitra.kelag.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class VoucherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which treats a null value here as the sign that
   * the bindings were already cleared.
   */
  private VoucherDetailFragment target;

  /**
   * These View fields each hold one view that received a listener, including three that the
   * fragment has no field for (the info, give-away and share containers), so unbind can still
   * reach them.
   */
  private View redeemView;

  private View branchView;

  private View eventView;

  private View giftInfoView;

  private View offlineView;

  private View infoView;

  private View giveAwayView;

  private View shareView;

  public VoucherDetailFragment_ViewBinding(final VoucherDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that exception's message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.container_detail, "field 'scrollView'", ScrollView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'imageView'", ImageView.class);
    target.voucherName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'voucherName'", TextView.class);
    target.iconGiveAway = Utils.findRequiredViewAsType(source, R.id.detail_icon_giveaway, "field 'iconGiveAway'", ImageView.class);
    target.textGiveAway = Utils.findRequiredViewAsType(source, R.id.detail_text_giveaway, "field 'textGiveAway'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.detail_icon_share, "field 'iconShare'", ImageView.class);
    target.textShare = Utils.findRequiredViewAsType(source, R.id.detail_text_share, "field 'textShare'", TextView.class);
    // This single lookup serves both a fragment field and a click handler, so the same View is
    // stored on the target, kept in redeemView and given a listener.
    view = Utils.findRequiredView(source, R.id.detail_redeem, "field 'buttonRedeem' and method 'onClickedRedeem'");
    target.buttonRedeem = view;
    redeemView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread, so a fast double tap on redeem reaches onClickedRedeem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor parameter target, not this.target, so the handler
        // would still reach the fragment after unbind nulls the field; unbind removes the
        // listeners to cut that link.
        target.onClickedRedeem(p0);
      }
    });
    target.containerValidTo = Utils.findRequiredView(source, R.id.detail_validTo, "field 'containerValidTo'");
    target.containerSaving = Utils.findRequiredView(source, R.id.detail_saving, "field 'containerSaving'");
    target.containerJoker = Utils.findRequiredView(source, R.id.detail_joker, "field 'containerJoker'");
    target.containerEventFacts = Utils.findRequiredView(source, R.id.detail_event_facts, "field 'containerEventFacts'");
    target.containerAdvantage = Utils.findRequiredView(source, R.id.detail_plusclub_advantage, "field 'containerAdvantage'");
    target.containerInfo = Utils.findRequiredView(source, R.id.detail_info, "field 'containerInfo'");
    target.containerPriceSavings = Utils.findRequiredView(source, R.id.detail_price_savings, "field 'containerPriceSavings'");
    view = Utils.findRequiredView(source, R.id.detail_branch, "field 'containerBranch' and method 'onClickedBranch'");
    target.containerBranch = view;
    branchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBranch(p0);
      }
    });
    target.branchHeader = Utils.findRequiredViewAsType(source, R.id.detail_branch_branch, "field 'branchHeader'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.detail_branch_name, "field 'tvBranchName'", TextView.class);
    target.tvBranchAddress = Utils.findRequiredViewAsType(source, R.id.detail_branch_address, "field 'tvBranchAddress'", TextView.class);
    // btnBranchMore gets no listener of its own; branch clicks go only through containerBranch to
    // onClickedBranch.
    target.btnBranchMore = Utils.findRequiredView(source, R.id.detail_branch_dots, "field 'btnBranchMore'");
    view = Utils.findRequiredView(source, R.id.detail_event, "field 'containerEvent' and method 'onEventClicked'");
    target.containerEvent = view;
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClicked(p0);
      }
    });
    target.eventName = Utils.findRequiredViewAsType(source, R.id.detail_event_name, "field 'eventName'", TextView.class);
    target.eventAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'eventAddress'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.detail_event_time, "field 'eventTime'", TextView.class);
    target.eventDates = Utils.findRequiredViewAsType(source, R.id.detail_event_dates, "field 'eventDates'", TextView.class);
    target.eventMore = Utils.findRequiredView(source, R.id.detail_event_dots, "field 'eventMore'");
    target.eventHeader = Utils.findRequiredViewAsType(source, R.id.detail_event_event, "field 'eventHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_container_gift_info, "field 'containerGiftInfo' and method 'onClickedGiftInfo'");
    target.containerGiftInfo = view;
    giftInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedGiftInfo(p0);
      }
    });
    target.giftCode = Utils.findRequiredViewAsType(source, R.id.detail_gift_code, "field 'giftCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer' and method 'onClickedOffline'");
    target.offlineContainer = view;
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickedOffline takes no argument, so the clicked view is not passed on here, unlike
        // the other handlers.
        target.onClickedOffline();
      }
    });
    target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
    target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
    target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
    // detail_container_info is a different id from detail_info (containerInfo) and is bound only
    // for its click handler, so infoView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.detail_container_info, "method 'onInfoClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_container_giveaway, "method 'onClickedGiveAway'");
    giveAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedGiveAway(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_container_share, "method 'onClickedShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling this.target lets the rest of the method clear the
    // fragment while any later call hits the exception below.
    VoucherDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references the view hierarchy, and fragment
    // code that reads these fields will see null.
    target.scrollView = null;
    target.imageView = null;
    target.voucherName = null;
    target.iconGiveAway = null;
    target.textGiveAway = null;
    target.iconShare = null;
    target.textShare = null;
    target.buttonRedeem = null;
    target.containerValidTo = null;
    target.containerSaving = null;
    target.containerJoker = null;
    target.containerEventFacts = null;
    target.containerAdvantage = null;
    target.containerInfo = null;
    target.containerPriceSavings = null;
    target.containerBranch = null;
    target.branchHeader = null;
    target.tvBranchName = null;
    target.tvBranchAddress = null;
    target.btnBranchMore = null;
    target.containerEvent = null;
    target.eventName = null;
    target.eventAddress = null;
    target.eventTime = null;
    target.eventDates = null;
    target.eventMore = null;
    target.eventHeader = null;
    target.containerGiftInfo = null;
    target.giftCode = null;
    target.offlineContainer = null;
    target.iconGroup = null;
    target.offlineInfo = null;
    target.connectionInfoImage = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the views.
    redeemView.setOnClickListener(null);
    redeemView = null;
    branchView.setOnClickListener(null);
    branchView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    giftInfoView.setOnClickListener(null);
    giftInfoView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    giveAwayView.setOnClickListener(null);
    giveAwayView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
