/*
 * Wires ProfileFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields and attaches click listeners that forward to the fragment's
 * @OnClick methods. It keeps its own references to every clickable view so that unbind can remove
 * those listeners after clearing the fragment's fields. A binding is meant to be unbound once; a
 * second unbind throws.
 */
package com.melvitra.kelag.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what unbind checks to detect a repeated call.
   */
  private ProfileFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View viewLogout;

  private View viewGift;

  private View viewFeedback;

  private View viewAgb;

  private View viewFetch;

  private View viewNews;

  private View viewFaq;

  private View viewSavings;

  /**
   * source is the inflated root view; every lookup below searches inside it, so it must be the
   * view passed to ButterKnife.bind.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_container_savings, "field 'containerSavings' and method 'onRedeemedClicked'");
    target.containerSavings = view;
    viewSavings = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, then calls the fragment's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedeemedClicked(v);
      }
    });
    target.tvSavings = Utils.findRequiredViewAsType(source, R.id.profile_savings, "field 'tvSavings'", TextView.class);
    target.containerShowRedeemed = Utils.findRequiredView(source, R.id.profile_container_open_savings, "field 'containerShowRedeemed'");
    view = Utils.findRequiredView(source, R.id.profile_container_gift, "field 'containerGift' and method 'onClickedJoker'");
    target.containerGift = view;
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedJoker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_container_feedback, "field 'containerFeedback' and method 'onClickedRating'");
    target.containerFeedback = view;
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedRating(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_container_agb, "field 'containerAGB' and method 'onClickedAGB'");
    target.containerAGB = view;
    viewAgb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedAGB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_container_fetch, "field 'containerFetch' and method 'onClickedFetch'");
    target.containerFetch = view;
    viewFetch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedFetch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_logout, "field 'btnLogout' and method 'onClickedLogout'");
    // The logout view is first looked up as a plain View so it can receive the listener, then cast
    // to Button for the field; castView fails if it isn't a Button.
    target.btnLogout = Utils.castView(view, R.id.profile_logout, "field 'btnLogout'", Button.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedLogout(v);
      }
    });
    target.containerProgress = Utils.findRequiredView(source, R.id.profile_container_progress, "field 'containerProgress'");
    target.outUserFirstName = Utils.findRequiredViewAsType(source, R.id.out_user_first_name, "field 'outUserFirstName'", TextView.class);
    target.outUserLastName = Utils.findRequiredViewAsType(source, R.id.out_user_last_name, "field 'outUserLastName'", TextView.class);
    target.outUserEmail = Utils.findRequiredViewAsType(source, R.id.out_user_email, "field 'outUserEmail'", TextView.class);
    target.outUsername = Utils.findRequiredViewAsType(source, R.id.out_username, "field 'outUsername'", TextView.class);
    target.outAmountAvailableJoker = Utils.findRequiredViewAsType(source, R.id.out_amount_available_joker, "field 'outAmountAvailableJoker'", TextView.class);
    target.offlineContainer = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer'");
    target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
    target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
    target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
    // News and faq are looked up only for their click handlers; the fragment has no fields for
    // them, so viewNews and viewFaq are their only references here.
    view = Utils.findRequiredView(source, R.id.profile_container_news, "method 'onClickedNews'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_faq_news, "method 'onClickedFaq'");
    viewFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedFaq(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws
    // IllegalStateException instead of touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.containerSavings = null;
    target.tvSavings = null;
    target.containerShowRedeemed = null;
    target.containerGift = null;
    target.containerFeedback = null;
    target.containerAGB = null;
    target.containerFetch = null;
    target.btnLogout = null;
    target.containerProgress = null;
    target.outUserFirstName = null;
    target.outUserLastName = null;
    target.outUserEmail = null;
    target.outUsername = null;
    target.outAmountAvailableJoker = null;
    target.offlineContainer = null;
    target.iconGroup = null;
    target.offlineInfo = null;
    target.connectionInfoImage = null;

    // Listeners are removed and references dropped so the views no longer point back to the
    // fragment through the forwarding listeners.
    viewSavings.setOnClickListener(null);
    viewSavings = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAgb.setOnClickListener(null);
    viewAgb = null;
    viewFetch.setOnClickListener(null);
    viewFetch = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
  }
}
