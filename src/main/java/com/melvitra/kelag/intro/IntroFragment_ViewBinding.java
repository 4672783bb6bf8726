/*
 * Connects IntroFragment to its layout. It looks up the indicator and the pager by id into the
 * fragment's fields and puts a click listener on the skip button that calls onClickedSkip. If a
 * view is missing or has the wrong type, the constructor fails with the quoted field description.
 * unbind clears the fields and the listener.
 */
package com.melvitra.kelag.intro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  /**
   * The button is kept so unbind can remove the listener from the same view.
   */
  private View view7f09008a;

  @UiThread
  public IntroFragment_ViewBinding(final IntroFragment target, View source) {
    this.target = target;

    View view;
    target.slider = Utils.findRequiredViewAsType(source, R.id.intro_slider, "field 'slider'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.intro_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClickedSkip'");
    view7f09008a = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap skips
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.viewPager = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
