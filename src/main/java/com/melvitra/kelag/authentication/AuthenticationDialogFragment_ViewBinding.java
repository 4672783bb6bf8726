/*
 * Wires the fragment's annotated fields and click handlers to the views of its inflated layout.
 * The constructor looks up each view by id in the source view. Every lookup is required, so a
 * missing id or a view of the wrong type stops binding with an exception whose text names the
 * field or method. Each button gets a DebouncingOnClickListener that forwards to the matching
 * fragment handler. The button is also kept in a field, so that unbind can later remove its
 * listener. unbind reverses all of this once and rejects a second call.
 */
package com.melvitra.kelag.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public final class AuthenticationDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AuthenticationDialogFragment target;

  /**
   * Each of these fields holds one bound button so that unbind can detach its click listener and
   * release it.
   */
  private View view2131296401;

  private View view2131296404;

  private View view2131296403;

  private View view2131296402;

  private View view2131296411;

  private View view2131296405;

  private View view2131296409;

  private View view2131296410;

  private View view2131296408;

  private View view2131296406;

  private View view2131296407;

  /**
   * source must already be inflated; the fields are looked up first, then the eleven buttons get
   * their listeners.
   */
  public AuthenticationDialogFragment_ViewBinding(final AuthenticationDialogFragment target,
      View source) {
    this.target = target;

    // Reused for every button: it holds the button just found while that button is stored and
    // given a listener.
    View view;
    // The text argument is only used in the error message when the id is absent from source.
    target.container_customer = Utils.findRequiredView(source, R.id.container_customer, "field 'container_customer'");
    target.container_guest = Utils.findRequiredView(source, R.id.container_guest, "field 'container_guest'");
    target.container_customer_request = Utils.findRequiredView(source, R.id.container_customer_pin_request, "field 'container_customer_request'");
    target.container_guest_request = Utils.findRequiredView(source, R.id.container_guest_pin_request, "field 'container_guest_request'");
    target.container_guest_pin_recover_request = Utils.findRequiredView(source, R.id.container_guest_recover_pin_request, "field 'container_guest_pin_recover_request'");
    // Input fields also have their class checked, so an id that points at something other than an
    // EditText fails here rather than at first use.
    target.customer_id = Utils.findRequiredViewAsType(source, R.id.input_customer_id, "field 'customer_id'", EditText.class);
    target.customer_pin = Utils.findRequiredViewAsType(source, R.id.input_customer_pin, "field 'customer_pin'", EditText.class);
    target.customer_request_id = Utils.findRequiredViewAsType(source, R.id.input_customer_request_customerid, "field 'customer_request_id'", EditText.class);
    target.guest_email = Utils.findRequiredViewAsType(source, R.id.input_guest_email, "field 'guest_email'", EditText.class);
    target.guest_pin = Utils.findRequiredViewAsType(source, R.id.input_guest_pin, "field 'guest_pin'", EditText.class);
    target.guest_request_first = Utils.findRequiredViewAsType(source, R.id.input_guest_request_first, "field 'guest_request_first'", EditText.class);
    target.guest_request_last = Utils.findRequiredViewAsType(source, R.id.input_guest_request_last, "field 'guest_request_last'", EditText.class);
    target.guest_request_email = Utils.findRequiredViewAsType(source, R.id.input_guest_request_email, "field 'guest_request_email'", EditText.class);
    target.guest_pin_recover_request = Utils.findRequiredViewAsType(source, R.id.input_customer_pin_recover_request_email, "field 'guest_pin_recover_request'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.auth_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_customer_login, "method 'onClickedCustomerLogin'");
    view2131296401 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedCustomerLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_customer_request_pin, "method 'onClickedCustomerForgotPin'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedCustomerForgotPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_customer_request_commit, "method 'onClickedCustomerForgotPinRequest'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedCustomerForgotPinRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_customer_request_back, "method 'onClickedCustomerRequestBack'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedCustomerRequestBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_guest_request_pin, "method 'onClickedGuestRequestPin'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedGuestRequestPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_guest_login, "method 'onClickedGuestLogin'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedGuestLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_guest_request_back, "method 'onClickedGuestRequestBack'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedGuestRequestBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_guest_request_commit, "method 'onClickedRequestGuestPIN'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedRequestGuestPIN();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_guest_recover_pin_request, "method 'onClickedRequestPinRecoverGuest'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only handler that receives the clicked view, matching the View parameter of
        // the fragment method.
        target.onClickedRequestPinRecoverGuest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_guest_pin_recover_request_back, "method 'onClickedGuestPinRecoverRequestBack'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedGuestPinRecoverRequestBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_guest_pin_recover_request_commit, "method 'onClickedGuestRecoverPinRequest'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedGuestRecoverPinRequest();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationDialogFragment target = this.target;
    // Unbinding twice is an error, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // Nulling the fragment's view fields means it no longer holds the old view hierarchy; code
    // that reads these fields afterwards sees null.
    target.container_customer = null;
    target.container_guest = null;
    target.container_customer_request = null;
    target.container_guest_request = null;
    target.container_guest_pin_recover_request = null;
    target.customer_id = null;
    target.customer_pin = null;
    target.customer_request_id = null;
    target.guest_email = null;
    target.guest_pin = null;
    target.guest_request_first = null;
    target.guest_request_last = null;
    target.guest_request_email = null;
    target.guest_pin_recover_request = null;
    target.progressBar = null;

    // Detaching each listener drops the listener's reference to the fragment; the stored button is
    // then released.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
