/*
 * Connects a RedeemInfoFragment's fields to views found by id in a given source view, adds two
 * click handlers, and undoes both on unbind. The constructor looks up each view and checks its
 * type, and throws at once if an id is missing or has the wrong type. The redeem button and the
 * offline container get debounced listeners that call onClickedRedeem and onClickedOffline on the
 * fragment. unbind may run only once; after it, the fragment's view fields are null and both
 * listeners are removed.
 */
package com.melvitra.kelag.fragments.redeem;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class RedeemInfoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a second unbind call is detected and rejected.
     */
    private RedeemInfoFragment target;

    /**
     * Kept only so unbind can detach the listener, because the fragment's own field for this view
     * is cleared first.
     */
    private View viewRedeemButton;

    private View viewOfflineContainer;

    public RedeemInfoFragment_ViewBinding(final RedeemInfoFragment target, View source) {
        this.target = target;

        View view;
        target.ivSteps = Utils.findRequiredViewAsType(source, R.id.redeem_steps, "field 'ivSteps'", ImageView.class);
        target.tvStepOne = Utils.findRequiredViewAsType(source, R.id.redeem_event, "field 'tvStepOne'", TextView.class);
        target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.redeem_summary, "field 'tvStepTwo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.redeem_recycler_events, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // uses in any failure message.
        view = Utils.findRequiredView(source, R.id.redeem_button, "field 'btnRedeem' and method 'onClickedRedeem'");
        target.btnRedeem = Utils.castView(view, R.id.redeem_button, "field 'btnRedeem'", Button.class);
        viewRedeemButton = view;
        // The debouncing listener ignores a repeat click in quick succession, so a fast double tap
        // does not start two redeems.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedRedeem(v);
            }
        });
        target.summaryTop = Utils.findRequiredViewAsType(source, R.id.summary_top, "field 'summaryTop'", FrameLayout.class);
        target.summaryBottom = Utils.findRequiredViewAsType(source, R.id.summary_bottom, "field 'summaryBottom'", FrameLayout.class);
        target.dottedLineDivider = Utils.findRequiredView(source, R.id.dotted_line_divider, "field 'dottedLineDivider'");
        // The offline container is only needed as a plain View, so it is found without a type
        // check.
        view = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer' and method 'onClickedOffline'");
        target.offlineContainer = view;
        viewOfflineContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedOffline();
            }
        });
        target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
        target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
        target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        RedeemInfoFragment target = this.target;
        // A second call throws here instead of failing later on the already cleared listener
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSteps = null;
        target.tvStepOne = null;
        target.tvStepTwo = null;
        target.recyclerView = null;
        target.btnRedeem = null;
        target.summaryTop = null;
        target.summaryBottom = null;
        target.dottedLineDivider = null;
        target.offlineContainer = null;
        target.iconGroup = null;
        target.offlineInfo = null;
        target.connectionInfoImage = null;

        // The listeners are detached through the kept references, since the target fields were set
        // to null above.
        viewRedeemButton.setOnClickListener(null);
        viewRedeemButton = null;
        viewOfflineContainer.setOnClickListener(null);
        viewOfflineContainer = null;
    }
}
