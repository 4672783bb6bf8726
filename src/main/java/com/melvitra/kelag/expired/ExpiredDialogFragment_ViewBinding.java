/*
 * Binds ExpiredDialogFragment's title, text, link row and OK button from the inflated view. It
 * routes debounced taps on the button to onClickedOk. unbind clears the fields and the listener,
 * and it may run only once.
 */
package com.melvitra.kelag.expired;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class ExpiredDialogFragment_ViewBinding implements Unbinder {
  private ExpiredDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener from the OK button.
   */
  private View view7f09013a;

  @UiThread
  public ExpiredDialogFragment_ViewBinding(final ExpiredDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_gift_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.dialog_gift_text, "field 'text'", TextView.class);
    target.linkView = Utils.findRequiredView(source, R.id.dialog_gift_code_link, "field 'linkView'");
    // The button is looked up once and then cast, so a single view serves as both the giftBtn
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.dialog_gift, "field 'giftBtn' and method 'onClickedOk'");
    target.giftBtn = Utils.castView(view, R.id.dialog_gift, "field 'giftBtn'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredDialogFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.linkView = null;
    target.giftBtn = null;

    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
