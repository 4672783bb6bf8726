/*
 * Assigns the fragment's annotated view fields from the inflated layout and wires the choose
 * button to onClickedChoose. The constructor runs when onCreateView calls ButterKnife.bind. unbind
 * clears those fields and the click listener again, and may run only once per binding.
 */
package com.melvitra.kelag.fragments.branchselection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melvitra.kelag.R;

public class BranchSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BranchSelectionFragment target;

  /**
   * Holds the choose button so unbind can remove its click listener.
   */
  private View view2131296389;

  @UiThread
  public BranchSelectionFragment_ViewBinding(final BranchSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.porgressBarLocation = Utils.findRequiredViewAsType(source, R.id.pb_location, "field 'porgressBarLocation'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onClickedChoose'");
    view2131296389 = view;
    // The debouncing listener drops clicks that follow too closely, so rapid taps reach
    // onClickedChoose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedChoose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchSelectionFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.porgressBarLocation = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
