/*
 * Connects IntroItemFragment to its page layout. It fills the header, text, image and start fields
 * by id and routes debounced clicks on the start button to onStartClicked. A missing view or wrong
 * type fails at construction. unbind nulls the fields and detaches the listener.
 */
package com.melvitra.kelag.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class IntroItemFragment_ViewBinding implements Unbinder {
  private IntroItemFragment target;

  /**
   * Held so unbind can remove the click listener from the start button.
   */
  private View view7f0901b4;

  @UiThread
  public IntroItemFragment_ViewBinding(final IntroItemFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.intro_header, "field 'header'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.intro_image, "field 'image'", ImageView.class);
    // One lookup serves two purposes: the view is cast to TextView for the start field and also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.intro_start_btn, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.intro_start_btn, "field 'start'", TextView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, as onStartClicked takes a View.
        target.onStartClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroItemFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.text = null;
    target.image = null;
    target.start = null;

    // Detaching the listener drops the button's reference back to the fragment.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
