/*
 * Connects a BranchAdapter.BranchViewHolder to its row layout. The constructor looks up each
 * required child view by id inside the given source view and stores it in the holder's fields. It
 * also attaches a debounced click listener on the root view that calls the holder's onClickedRoot.
 * unbind undoes this by clearing the holder's fields and the listener, and it may run only once
 * per binding.
 */
package com.melvitra.kelag.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class BranchAdapter$BranchViewHolder_ViewBinding implements Unbinder {
    private BranchAdapter.BranchViewHolder target;

    /**
     * Keeps the root view so that unbind can detach its listener later, because the holder has no
     * field for that view.
     */
    private View view2131296883;

    public BranchAdapter$BranchViewHolder_ViewBinding(final BranchAdapter.BranchViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout lacking any of these views cannot be bound at all.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_branch, "field 'checkBox'", CheckBox.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.ivDistanceIcon = Utils.findRequiredViewAsType(source, R.id.iv_distance_icon, "field 'ivDistanceIcon'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
        view = Utils.findRequiredView(source, R.id.root, "method 'onClickedRoot'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickedRoot();
            }
        });
    }

    @Override
    public void unbind() {
        BranchAdapter.BranchViewHolder target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.ivDistanceIcon = null;
        target.divider = null;

        view2131296883.setOnClickListener(null);
        view2131296883 = null;
    }
}
