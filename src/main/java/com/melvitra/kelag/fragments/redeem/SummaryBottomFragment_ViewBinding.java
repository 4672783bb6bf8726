/*
 * Connects a SummaryBottomFragment's view fields to views found by id in a given source view, and
 * adds click handlers for the code row and the recommend view. The constructor checks each view's
 * type where the field needs one, and throws at once if an id is missing or has the wrong type.
 * The code container calls onClickedCode. The recommend view calls onClickedRecommend and has no
 * field on the fragment, so this class holds the only reference to it. unbind may run only once;
 * it clears every field the constructor set and removes both listeners through the views kept
 * here.
 */
package com.melvitra.kelag.fragments.redeem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class SummaryBottomFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a repeated unbind call is detected.
     */
    private SummaryBottomFragment target;

    /**
     * Same view as the fragment's containerCode, kept so unbind can still detach the listener
     * after that field is cleared.
     */
    private View viewContainerCode;

    /**
     * The recommend view is bound only to a method, so this field is the only place its listener
     * can be removed from.
     */
    private View viewRecommend;

    public SummaryBottomFragment_ViewBinding(final SummaryBottomFragment target, View source) {
        this.target = target;

        View view;
        target.containerName = Utils.findRequiredView(source, R.id.summary_container_name, "field 'containerName'");
        target.name = Utils.findRequiredViewAsType(source, R.id.summary_name, "field 'name'", TextView.class);
        target.containerLocation = Utils.findRequiredView(source, R.id.summary_container_location, "field 'containerLocation'");
        target.location = Utils.findRequiredViewAsType(source, R.id.summary_location, "field 'location'", TextView.class);
        target.containerDate = Utils.findRequiredView(source, R.id.summary_container_date, "field 'containerDate'");
        target.date = Utils.findRequiredViewAsType(source, R.id.summary_date, "field 'date'", TextView.class);
        target.redeemDateTime = Utils.findRequiredViewAsType(source, R.id.summary_redeemed_date_time, "field 'redeemDateTime'", TextView.class);
        // One lookup serves both the containerCode field and the copy handler, so the message
        // names both uses if the id is missing.
        view = Utils.findRequiredView(source, R.id.summary_container_code, "field 'containerCode' and method 'onClickedCode'");
        target.containerCode = view;
        viewContainerCode = view;
        // Debouncing drops a repeated tap in quick succession, so one tap copies the code once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedCode(v);
            }
        });
        target.code = Utils.findRequiredViewAsType(source, R.id.summary_code, "field 'code'", TextView.class);
        target.containerJoker = Utils.findRequiredView(source, R.id.summary_container_joker, "field 'containerJoker'");
        target.joker = Utils.findRequiredViewAsType(source, R.id.summary_joker, "field 'joker'", TextView.class);
        target.barcode = Utils.findRequiredViewAsType(source, R.id.summary_barcode, "field 'barcode'", ImageView.class);
        target.containerMail = Utils.findRequiredView(source, R.id.summary_container_mail, "field 'containerMail'");
        target.mail = Utils.findRequiredViewAsType(source, R.id.summary_mail, "field 'mail'", TextView.class);
        target.containerCustomer = Utils.findRequiredView(source, R.id.summary_container_customer, "field 'containerCustomer'");
        target.customer = Utils.findRequiredViewAsType(source, R.id.summary_customer, "field 'customer'", TextView.class);
        target.containerAddress = Utils.findRequiredView(source, R.id.summary_container_address, "field 'containerAddress'");
        target.address = Utils.findRequiredViewAsType(source, R.id.summary_address, "field 'address'", TextView.class);
        target.containerDescription = Utils.findRequiredView(source, R.id.summary_container_description, "field 'containerDescription'");
        target.description = Utils.findRequiredViewAsType(source, R.id.summary_description, "field 'description'", TextView.class);
        target.containerEvent = Utils.findRequiredView(source, R.id.summary_container_event, "field 'containerEvent'");
        target.event = Utils.findRequiredViewAsType(source, R.id.summary_event, "field 'event'", TextView.class);
        target.spaceCustomerVoucher = Utils.findRequiredView(source, R.id.space_customer_voucher, "field 'spaceCustomerVoucher'");
        // No type check or field here, because the fragment only needs this view for its click.
        view = Utils.findRequiredView(source, R.id.summary_recommend, "method 'onClickedRecommend'");
        viewRecommend = view;
        // A debounced tap starts a single share thread rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedRecommend(v);
            }
        });
    }

    @Override
    public void unbind() {
        SummaryBottomFragment target = this.target;
        // A second call throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerName = null;
        target.name = null;
        target.containerLocation = null;
        target.location = null;
        target.containerDate = null;
        target.date = null;
        target.redeemDateTime = null;
        target.containerCode = null;
        target.code = null;
        target.containerJoker = null;
        target.joker = null;
        target.barcode = null;
        target.containerMail = null;
        target.mail = null;
        target.containerCustomer = null;
        target.customer = null;
        target.containerAddress = null;
        target.address = null;
        target.containerDescription = null;
        target.description = null;
        target.containerEvent = null;
        target.event = null;
        target.spaceCustomerVoucher = null;

        // The listeners are detached through the kept references, since the fragment's fields are
        // already null at this point.
        viewContainerCode.setOnClickListener(null);
        viewContainerCode = null;
        viewRecommend.setOnClickListener(null);
        viewRecommend = null;
    }
}
