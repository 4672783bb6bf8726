/*
 * Connects SearchVoucherFragment's fields and click handlers to the views of an inflated layout
 * and detaches them again. The constructor looks up each view by id in source, casts it to the
 * field's type and assigns it to the target. The cancel button and offline container also get
 * debouncing listeners that call onCancelClicked and onClickedOffline. unbind nulls every field
 * and listener and may run only once per binding.
 */
package com.melvitra.kelag.vouchers.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class SearchVoucherFragment_ViewBinding implements Unbinder {
  private SearchVoucherFragment target;

  /**
   * Views kept only so unbind can remove the click listeners set on them.
   */
  private View cancelClickView;

  private View offlineClickView;

  @UiThread
  public SearchVoucherFragment_ViewBinding(final SearchVoucherFragment target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.dialog_edit_search, "field 'search'", EditText.class);
    // The required lookup throws, naming the field, when the id is missing from source, so every
    // listed id must exist in the layout.
    View view = Utils.findRequiredView(source, R.id.dialog_search_cancel, "field 'cancel' and method 'onCancelClicked'");
    target.cancel = Utils.castView(view, R.id.dialog_search_cancel, "field 'cancel'", Button.class);
    cancelClickView = view;
    // The debouncing listener collapses rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked(p0);
      }
    });
    target.recyclerProposals = Utils.findRequiredViewAsType(source, R.id.recycler_proposals, "field 'recyclerProposals'", RecyclerView.class);
    target.progressContainer = Utils.findRequiredView(source, R.id.search_progress, "field 'progressContainer'");
    view = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer' and method 'onClickedOffline'");
    target.offlineContainer = view;
    offlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOffline();
      }
    });
    target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
    target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
    target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchVoucherFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.cancel = null;
    target.recyclerProposals = null;
    target.progressContainer = null;
    target.offlineContainer = null;
    target.iconGroup = null;
    target.offlineInfo = null;
    target.connectionInfoImage = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    offlineClickView.setOnClickListener(null);
    offlineClickView = null;
  }
}
