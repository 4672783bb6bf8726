/*
 * Connects LocationFragment to its layout. It fills the progress bar and the autocomplete field by
 * id and routes debounced clicks on the cancel view to onCancelClicked. A missing view or wrong
 * type fails in the constructor with the quoted description. unbind nulls both fields and removes
 * the listener, and it can run once only.
 */
package com.melvitra.kelag.location;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * Kept so unbind can remove the listener from the cancel view.
   */
  private View view7f0901cc;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    target.progressbarLocation = Utils.findRequiredViewAsType(source, R.id.progressbarLocation, "field 'progressbarLocation'", ProgressBar.class);
    target.places = Utils.findRequiredViewAsType(source, R.id.places, "field 'places'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.location_cancel, "method 'onCancelClicked'");
    view7f0901cc = view;
    // Rapid repeated taps count as one, so the cancel result is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbarLocation = null;
    target.places = null;

    // Removing the listener releases the cancel view's reference to the fragment.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
