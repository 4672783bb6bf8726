/*
 * Looks up each view the voucher category holder needs in the inflated item layout by id and
 * stores it in the holder's fields. The container also gets a click listener that passes clicks on
 * to the holder's onClickedVoucher. unbind undoes this by clearing every field and removing the
 * listener. It may run only once: a second call throws IllegalStateException.
 */
package com.melvitra.kelag.vouchers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class VoucherCategoryAdapter$VoucherCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind is detected.
     */
    private VoucherCategoryAdapter.VoucherCategoryViewHolder target;

    private View containerView;

    public VoucherCategoryAdapter$VoucherCategoryViewHolder_ViewBinding(final VoucherCategoryAdapter.VoucherCategoryViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and its description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.container_voucher_category, "field 'container' and method 'onClickedVoucher'");
        target.container = view;
        // Kept apart from target.container so unbind can still remove the click listener after the
        // holder's fields are cleared.
        containerView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too
        // quickly, so a fast double tap opens only one item.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickedVoucher(clicked);
            }
        });
        target.image = Utils.findRequiredViewAsType(source, R.id.image_voucher_image, "field 'image'", ImageView.class);
        target.jokerImage = Utils.findRequiredViewAsType(source, R.id.image_voucher_joker, "field 'jokerImage'", AppCompatImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.output_voucher_name, "field 'name'", TextView.class);
        target.validTo = Utils.findRequiredViewAsType(source, R.id.output_voucher_valid_to, "field 'validTo'", TextView.class);
        target.savings = Utils.findRequiredViewAsType(source, R.id.output_voucher_saving, "field 'savings'", TextView.class);
        target.containerLocation = Utils.findRequiredView(source, R.id.group_voucher_location, "field 'containerLocation'");
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.output_voucher_location, "field 'tvLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        VoucherCategoryAdapter.VoucherCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.image = null;
        target.jokerImage = null;
        target.name = null;
        target.validTo = null;
        target.savings = null;
        target.containerLocation = null;
        target.tvLocation = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
