/*
 * Binds and clears the proposal TextView of a ProposalsViewHolder. The constructor looks up
 * R.id.proposal in the row view and assigns it to the holder, failing if it is missing or not a
 * TextView. unbind nulls that field and throws if called a second time.
 */
package com.melvitra.kelag.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class ProposalsAdapter$ProposalsViewHolder_ViewBinding implements Unbinder {
  private ProposalsAdapter.ProposalsViewHolder target;

  @UiThread
  public ProposalsAdapter$ProposalsViewHolder_ViewBinding(
      ProposalsAdapter.ProposalsViewHolder target, View source) {
    this.target = target;

    target.proposal = Utils.findRequiredViewAsType(source, R.id.proposal, "field 'proposal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposalsAdapter.ProposalsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proposal = null;
  }
}
