/*
 * Connects a ContestAdapter.ContestViewHolder to its row layout. The constructor stores each
 * required child view in the holder's fields. The container view goes into a field and also gets a
 * debounced click listener that forwards the clicked view to onClickedContest. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.melvitra.kelag.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class ContestAdapter$ContestViewHolder_ViewBinding implements Unbinder {
    private ContestAdapter.ContestViewHolder target;

    /**
     * Kept here so unbind can remove the click listener after the holder's container field has
     * been set to null.
     */
    private View view2131296477;

    public ContestAdapter$ContestViewHolder_ViewBinding(final ContestAdapter.ContestViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or has the wrong view type.
        target.title = Utils.findRequiredViewAsType(source, R.id.contest_name, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.contest_valid_to, "field 'date'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.contest_location, "field 'location'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'image'", ImageView.class);
        target.bonus = Utils.findRequiredViewAsType(source, R.id.contest_bonus, "field 'bonus'", TextView.class);
        // The same view is both the container field and the click target, so it is looked up only
        // once.
        view = Utils.findRequiredView(source, R.id.container_contest, "field 'container' and method 'onClickedContest'");
        target.container = view;
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickedContest(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContestAdapter.ContestViewHolder target = this.target;
        // A repeated unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.location = null;
        target.image = null;
        target.bonus = null;
        target.container = null;

        view2131296477.setOnClickListener(null);
        view2131296477 = null;
    }
}
