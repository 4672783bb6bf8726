/*
 * Connects LoginFragment's fields and click handlers to the views of the inflated layout, which
 * ButterKnife.bind in onCreateView sets up. The constructor looks up each view by id and stores it
 * in the matching fragment field. It then attaches a debouncing click listener that forwards to
 * the fragment's handler method. unbind reverses all of this and can run only once.
 */
package com.melvitra.kelag.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melvitra.kelag.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * Kept so unbind can remove the listeners. Three of these views are also fragment fields; the
   * other three only receive clicks.
   */
  private View guestActionView;
  private View agbActionView;
  private View newsActionView;
  private View feedbackView;
  private View loginView;
  private View forgotPinView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain every id used here.
    target.progressLoading = Utils.findRequiredView(source, R.id.login_progess, "field 'progressLoading'");
    target.mailInput = Utils.findRequiredViewAsType(source, R.id.input_mail, "field 'mailInput'", TextInputEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", TextInputEditText.class);
    View view;
    // The guest, AGB and news views are each looked up once, cast to their field type, stored, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.action_guest, "field 'guestAction' and method 'onClickedGuest'");
    target.guestAction = Utils.castView(view, R.id.action_guest, "field 'guestAction'", MaterialButton.class);
    guestActionView = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedGuest(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_agb, "field 'agbAction' and method 'onClickedAGB'");
    target.agbAction = Utils.castView(view, R.id.action_agb, "field 'agbAction'", MaterialButton.class);
    agbActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedAGB(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_news, "field 'ivNewsIndicator' and method 'onClickedNews'");
    target.ivNewsIndicator = Utils.castView(view, R.id.action_news, "field 'ivNewsIndicator'", ImageView.class);
    newsActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedNews(clicked);
      }
    });
    // The feedback container, login button and forgot link get listeners only; the fragment holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.container_feedback, "method 'onClickedFeedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedFeedback(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_login, "method 'onClickedCustomer'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedCustomer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_forgot, "method 'onClickedCustomerForgotPin'");
    forgotPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClickedCustomerForgotPin takes no view argument, so the clicked view is not passed on.
        target.onClickedCustomerForgotPin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so code that runs later, such as showNewsBadge's
    // ivNewsIndicator check, must expect null.
    target.progressLoading = null;
    target.mailInput = null;
    target.passwordInput = null;
    target.guestAction = null;
    target.agbAction = null;
    target.ivNewsIndicator = null;

    // Removing the listeners stops further clicks from reaching the fragment.
    guestActionView.setOnClickListener(null);
    guestActionView = null;
    agbActionView.setOnClickListener(null);
    agbActionView = null;
    newsActionView.setOnClickListener(null);
    newsActionView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgotPinView.setOnClickListener(null);
    forgotPinView = null;
  }
}
