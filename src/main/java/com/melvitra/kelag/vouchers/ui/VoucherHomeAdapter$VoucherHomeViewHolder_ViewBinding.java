/*
 * Connects the view holder's fields to views looked up by id in the item layout, and attaches
 * click listeners to the container and the favourite image that forward to the holder's
 * onClickedItem and onFavoriteClicked. The constructor does all lookups and wiring at once. unbind
 * reverses it by nulling every bound field and detaching both listeners, and it may run only once
 * per binding.
 */
package com.melvitra.kelag.vouchers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class VoucherHomeAdapter$VoucherHomeViewHolder_ViewBinding implements Unbinder {
  private VoucherHomeAdapter.VoucherHomeViewHolder target;

  /**
   * Held only so unbind can detach the container's click listener, because the holder's own
   * container field is nulled before that step.
   */
  private View view7f0900da;

  private View view7f09019a;

  public VoucherHomeAdapter$VoucherHomeViewHolder_ViewBinding(
      final VoucherHomeAdapter.VoucherHomeViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container_adapter_voucher, "field 'container' and method 'onClickedItem'");
    target.container = view;
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedItem(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.voucher_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_voucher, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text_voucher, "field 'text'", TextView.class);
    target.colorLine = Utils.findRequiredView(source, R.id.view_color, "field 'colorLine'");
    target.containerMore = Utils.findRequiredView(source, R.id.container_more, "field 'containerMore'");
    target.more = Utils.findRequiredView(source, R.id.view_show_more, "field 'more'");
    target.jokerImg = Utils.findRequiredViewAsType(source, R.id.image_voucher_joker, "field 'jokerImg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.image_voucher_favorite, "field 'favoriteImg' and method 'onFavoriteClicked'");
    // The view found just above is both cast into favoriteImg and given the favourite listener, so
    // one lookup serves the field and the method.
    target.favoriteImg = Utils.castView(view, R.id.image_voucher_favorite, "field 'favoriteImg'", AppCompatImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked(p0);
      }
    });
    target.outMore = Utils.findRequiredViewAsType(source, R.id.out_more, "field 'outMore'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherHomeAdapter.VoucherHomeViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.title = null;
    target.text = null;
    target.colorLine = null;
    target.containerMore = null;
    target.more = null;
    target.jokerImg = null;
    target.favoriteImg = null;
    target.outMore = null;

    // Detaching the listeners drops the anonymous classes' hold on the holder, which they reach
    // through the captured target.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
