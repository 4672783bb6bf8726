/*
 * Connects VoucherCategoryFragment to its inflated layout. The constructor looks up each view by
 * id and stores it in the matching fragment field. For the filter buttons, voucher button,
 * district text, settings button, offline container and reset button, it also attaches click
 * listeners that forward to fragment handlers. unbind reverses this and may run only once: it
 * nulls every fragment field and removes every listener it attached. The view7f… fields keep the
 * clickable views so unbind can reach them after the fragment's own fields are cleared.
 */
package com.melvitra.kelag.vouchers.category;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.melvitra.kelag.R;

public class VoucherCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the binding as released.
     */
    private VoucherCategoryFragment target;

    /**
     * Each view7f… field keeps one view that got a click listener, so unbind can detach it. The
     * reset-filter view is kept only here because it has no fragment field.
     */
    private View view7f090178;

    private View view7f09017a;

    private View view7f090179;

    private View view7f090180;

    private View view7f0900af;

    private View view7f09003b;

    private View view7f0900ef;

    private View view7f0900aa;

    /**
     * Every lookup is required, so a layout missing any of these ids makes construction fail
     * instead of leaving a null field. The source view must therefore be the fully inflated
     * category layout.
     */
    public VoucherCategoryFragment_ViewBinding(final VoucherCategoryFragment target, View source) {
        this.target = target;

        View view;
        target.containerFilter = Utils.findRequiredView(source, R.id.container_filter, "field 'containerFilter'");
        target.containerFilterButtons = Utils.findRequiredView(source, R.id.container_filter_buttons, "field 'containerFilterButtons'");
        target.containerFilterExpires = Utils.findRequiredView(source, R.id.container_filter_expires, "field 'containerFilterExpires'");
        target.borderFilterExpires = Utils.findRequiredView(source, R.id.border_soon_expired, "field 'borderFilterExpires'");
        target.containerFilterNew = Utils.findRequiredView(source, R.id.container_filter_new, "field 'containerFilterNew'");
        target.borderFilterNew = Utils.findRequiredView(source, R.id.border_new, "field 'borderFilterNew'");
        // One lookup serves both the field and the click handler. castView checks that the view is
        // a Button before assigning it, and the message names both uses for error reporting.
        view = Utils.findRequiredView(source, R.id.filter_new, "field 'filterNew' and method 'onFilterNewClicked'");
        target.filterNew = Utils.castView(view, R.id.filter_new, "field 'filterNew'", Button.class);
        view7f090178 = view;
        // The debouncing listener collapses rapid repeated taps into one doClick, so
        // onFilterNewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterNewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_soon_expired, "field 'filterExpires' and method 'onFilterExpiresClicked'");
        target.filterExpires = Utils.castView(view, R.id.filter_soon_expired, "field 'filterExpires'", Button.class);
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterExpiresClicked(p0);
            }
        });
        target.borderFilterRelevance = Utils.findRequiredView(source, R.id.border_relevance, "field 'borderFilterRelevance'");
        target.containerFilterRelevance = Utils.findRequiredView(source, R.id.container_filter_relevance, "field 'containerFilterRelevance'");
        view = Utils.findRequiredView(source, R.id.filter_relevance, "field 'filterRelevance' and method 'onFilterRelevanceClicked'");
        // Unlike the other filter buttons, this one is cast to MaterialButton, so the layout must
        // use that class for filter_relevance.
        target.filterRelevance = Utils.castView(view, R.id.filter_relevance, "field 'filterRelevance'", MaterialButton.class);
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterRelevanceClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_voucher, "field 'btnGetVoucher' and method 'onClickedGetVoucher'");
        target.btnGetVoucher = Utils.castView(view, R.id.get_voucher, "field 'btnGetVoucher'", Button.class);
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedGetVoucher(p0);
            }
        });
        // findRequiredViewAsType combines the required lookup with the type check for views that
        // get no click listener.
        target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.cat_no_results_found, "field 'tvNoResults'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'recyclerView'", RecyclerView.class);
        target.progressContainer = Utils.findRequiredView(source, R.id.category_progress, "field 'progressContainer'");
        view = Utils.findRequiredView(source, R.id.category_tv_districts, "field 'tvDistrict' and method 'onClickedDistricts'");
        target.tvDistrict = Utils.castView(view, R.id.category_tv_districts, "field 'tvDistrict'", TextView.class);
        view7f0900af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedDistricts(p0);
            }
        });
        target.btnLoadLocationIndependent = Utils.findRequiredViewAsType(source, R.id.vouchers_load_location_independent, "field 'btnLoadLocationIndependent'", Button.class);
        view = Utils.findRequiredView(source, R.id.action_go_to_settings, "field 'actionGoToSettings' and method 'onGoToSettingsClick'");
        target.actionGoToSettings = Utils.castView(view, R.id.action_go_to_settings, "field 'actionGoToSettings'", Button.class);
        view7f09003b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoToSettingsClick(p0);
            }
        });
        target.sortInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_list_sort_info, "field 'sortInfoTv'", TextView.class);
        // offlineContainer is stored as a plain View without a cast. Its handler,
        // onClickedOffline, takes no argument, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer' and method 'onClickedOffline'");
        target.offlineContainer = view;
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOffline();
            }
        });
        target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
        target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
        target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
        // The reset button is bound only for its click, so no fragment field is set and unbind has
        // no field to null for it, only its listener.
        view = Utils.findRequiredView(source, R.id.category_filter_reset, "method 'onClickedResetFilter'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedResetFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VoucherCategoryFragment target = this.target;
        // A second unbind throws, so callers must release the binding exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before anything else makes any later unbind hit the exception above
        // even if a step below fails.
        this.target = null;

        // Drops the fragment's references to every bound view, covering all fields the constructor
        // set, including those that got listeners.
        target.containerFilter = null;
        target.containerFilterButtons = null;
        target.containerFilterExpires = null;
        target.borderFilterExpires = null;
        target.containerFilterNew = null;
        target.borderFilterNew = null;
        target.filterNew = null;
        target.filterExpires = null;
        target.borderFilterRelevance = null;
        target.containerFilterRelevance = null;
        target.filterRelevance = null;
        target.btnGetVoucher = null;
        target.tvNoResults = null;
        target.recyclerView = null;
        target.progressContainer = null;
        target.tvDistrict = null;
        target.btnLoadLocationIndependent = null;
        target.actionGoToSettings = null;
        target.sortInfoTv = null;
        target.offlineContainer = null;
        target.iconGroup = null;
        target.offlineInfo = null;
        target.connectionInfoImage = null;

        // The anonymous listeners capture the fragment, so removing them cuts the link from these
        // views back to the fragment. Nulling the fields then lets the views themselves be
        // released.
        view7f090178.setOnClickListener(null);
        view7f090178 = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f09003b.setOnClickListener(null);
        view7f09003b = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
