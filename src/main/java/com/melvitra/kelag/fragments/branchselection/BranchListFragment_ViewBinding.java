/*
 * Binds the list fragment's rvList field to the rv_list view in the inflated layout, failing if
 * that view is missing or is not a RecyclerView, and nulls the field again on unbind.
 */
package com.melvitra.kelag.fragments.branchselection;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class BranchListFragment_ViewBinding implements Unbinder {
  private BranchListFragment target;

  @UiThread
  public BranchListFragment_ViewBinding(BranchListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
