/*
 * Shows a login dialog with five alternative panels: customer login, guest login, customer PIN
 * recovery, guest PIN request and guest PIN recovery. Every panel-switching method makes exactly
 * one of them visible. Button handlers check that the required inputs are non-empty, flagging the
 * first empty field, and pass the values to the presenter. The presenter answers through the View
 * methods, which switch panels, toggle the progress bar or report results. showDialog sets the
 * starting tab, recovery mode and listener before showing the dialog. The presenter is attached in
 * onResume and detached in onDestroy, and the dialog is dismissed on every pause.
 */
package com.melvitra.kelag.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.GuestRequest;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCaseHandler;

public final class AuthenticationDialogFragment extends DialogFragment implements AuthenticationContract.View {

    /**
     * Tab positions accepted by showDialog and updateUiToTabSelection; any other value falls
     * through to the customer panel.
     */
    public static final int CUSTOMER = 0;
    public static final int GUEST = 1;
    private static final String TAG = "AuthenticationDialog";
    @BindView(R.id.container_customer)
    View container_customer;
    @BindView(R.id.container_guest)
    View container_guest;
    @BindView(R.id.container_customer_pin_request)
    View container_customer_request;
    @BindView(R.id.container_guest_pin_request)
    View container_guest_request;
    @BindView(R.id.container_guest_recover_pin_request)
    View container_guest_pin_recover_request;
    @BindView(R.id.input_customer_id)
    EditText customer_id;
    @BindView(R.id.input_customer_pin)
    EditText customer_pin;
    @BindView(R.id.input_customer_request_customerid)
    EditText customer_request_id;
    @BindView(R.id.input_guest_email)
    EditText guest_email;
    @BindView(R.id.input_guest_pin)
    EditText guest_pin;
    @BindView(R.id.input_guest_request_first)
    EditText guest_request_first;
    @BindView(R.id.input_guest_request_last)
    EditText guest_request_last;
    @BindView(R.id.input_guest_request_email)
    EditText guest_request_email;
    @BindView(R.id.input_customer_pin_recover_request_email)
    EditText guest_pin_recover_request;
    @BindView(R.id.auth_progress)
    ProgressBar progressBar;
    /**
     * Created once per dialog instance, but it only holds this view between onResume and
     * onDestroy.
     */
    private final AuthenticationContract.Presenter presenter = AuthenticationPresenter.get(UseCaseHandler.getInstance());
    /**
     * The starting tab; nothing here changes it after showDialog, so every back button asks the
     * presenter for this same tab.
     */
    private int selectedTabPosition = CUSTOMER;
    /**
     * When true, the dialog opens straight onto customer PIN recovery and stays there, because
     * updateUiToTabSelection then ignores the tab.
     */
    private boolean recoverPin = false;
    /**
     * Must be set, as showDialog does, because showLoginSuccess calls it without a null check.
     */
    private OnAuthenticationListener onAuthenticationListener = null;

    public AuthenticationDialogFragment() {
    }

    /**
     * These values go into plain fields rather than fragment arguments, so a copy recreated
     * through the empty constructor starts with CUSTOMER, no recovery mode and no listener.
     */
    public static void showDialog(FragmentManager fm, int selectedTabPosition, boolean recoverPin, OnAuthenticationListener listener) {
        AuthenticationDialogFragment dialog = new AuthenticationDialogFragment();
        dialog.onAuthenticationListener = listener;
        dialog.selectedTabPosition = selectedTabPosition;
        dialog.recoverPin = recoverPin;
        dialog.show(fm, "dialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authentication, container, false);
        ButterKnife.bind(this, view);
        // The dialog gets this view as its content right after onCreateView, and a window feature
        // can only be requested before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping outside does not close the dialog; it closes only through dismiss, for example
        // after a login, on the recovery back button or on pause.
        getDialog().setCanceledOnTouchOutside(false);
        // The views are bound by now, so the initial panel can be chosen; until this call, each
        // container has whatever visibility the layout declares.
        updateUiToTabSelection(selectedTabPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with dropView in onDestroy; each resume re-attaches this same view.
        presenter.takeView(this);
    }

    @Override
    public void updateUiToTabSelection(int tabPosition) {
        // Recovery mode overrides the tab. For example, showDialog(fm, GUEST, true, l) still shows
        // only the customer recovery panel and skips the switch.
        if (recoverPin) {
            container_customer_request.setVisibility(View.VISIBLE);
            container_guest.setVisibility(View.GONE);
            container_customer.setVisibility(View.GONE);
            container_guest_request.setVisibility(View.GONE);
            container_guest_pin_recover_request.setVisibility(View.GONE);
            return;
        }
        // Example: tabPosition 1 shows only the guest panel, while 0 or an out-of-range value such
        // as 7 shows only the customer panel.
        switch (tabPosition) {
            case GUEST:
                container_guest.setVisibility(View.VISIBLE);
                container_customer.setVisibility(View.GONE);
                container_customer_request.setVisibility(View.GONE);
                container_guest_request.setVisibility(View.GONE);
                container_guest_pin_recover_request.setVisibility(View.GONE);
                break;

            case CUSTOMER:
            default:
                container_customer.setVisibility(View.VISIBLE);
                container_guest.setVisibility(View.GONE);
                container_customer_request.setVisibility(View.GONE);
                container_guest_request.setVisibility(View.GONE);
                container_guest_pin_recover_request.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showCustomerRequestPinLayout() {
        container_customer_request.setVisibility(View.VISIBLE);
        container_guest.setVisibility(View.GONE);
        container_customer.setVisibility(View.GONE);
        container_guest_request.setVisibility(View.GONE);
        container_guest_pin_recover_request.setVisibility(View.GONE);
    }

    @Override
    public void showGuestRequestPinLayout() {
        container_guest.setVisibility(View.GONE);
        container_customer.setVisibility(View.GONE);
        container_guest_request.setVisibility(View.VISIBLE);
        container_customer_request.setVisibility(View.GONE);
        container_guest_pin_recover_request.setVisibility(View.GONE);
    }

    @Override
    public void showGuestRequestRecoverPinLayout() {
        container_guest.setVisibility(View.GONE);
        container_customer.setVisibility(View.GONE);
        container_guest_request.setVisibility(View.GONE);
        container_customer_request.setVisibility(View.GONE);
        container_guest_pin_recover_request.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingView(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoginSuccess(Profile profile) {
        // A profile with no membership or an empty account type is ignored: nothing is stored, the
        // listener is not told, no failure is shown and the dialog stays open.
        if (profile.membership == null || profile.membership.accountType.isEmpty()) {
            return;
        }
        // When the joker count is missing, the previously stored count is left unchanged.
        if (profile.availableJokers != null) {
            Settings.setJokerCount(getContext(), profile.availableJokers);
        }
        Settings.setUserType(getContext(), profile.membership.accountType);
        // The listener is told before the toast, push registration and dismiss, so it receives the
        // profile while this dialog is still showing.
        onAuthenticationListener.onLoginSuccessful(profile);
        Log.v(TAG, "[onGetProfile] " + profile.toString());
        Toast.makeText(getContext(), "Eingeloggt", Toast.LENGTH_SHORT).show();
        PlusClub.get().handlePushRegistration();
        dismiss();
    }

    @Override
    public void showLoginFailed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(getString(R.string.login_failed_title));
        dialog.setMessage(getString(R.string.login_failed_message));
        // With a null listener, OK only closes the alert, and the login form keeps its input for
        // another try.
        dialog.setPositiveButton(getString(android.R.string.ok), null);
        dialog.show();
    }

    @Override
    public void showRecoverPinSuccess() {
        Toast.makeText(getContext(), R.string.auth_recover_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRecoverPinFailed() {
        Toast.makeText(getContext(), R.string.auth_recover_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGuestRequestSuccess(Profile profile) {
        // Unlike login success, this keeps the dialog open and does not notify the listener; it
        // only stores the joker count and user type and shows a toast.
        if (profile.membership == null) {
            return;
        }
        if (profile != null && profile.availableJokers != null) {
            Settings.setJokerCount(getContext(), profile.availableJokers);
        }
        Settings.setUserType(getContext(), profile.membership.accountType);
        Toast.makeText(getContext(), R.string.auth_guest_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGuestRequestFailed() {
        Toast.makeText(getContext(), R.string.auth_guest_failed, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.button_customer_login)
    void onClickedCustomerLogin() {
        // Only emptiness is checked, and only the first empty field gets an error, so a missing id
        // hides a missing PIN until the next tap.
        if (TextUtils.isEmpty(customer_id.getText())) {
            customer_id.setError("Bitte Kundennummer überprüfen");
            return;
        }
        if (TextUtils.isEmpty(customer_pin.getText())) {
            customer_pin.setError("Bitte PIN überprüfen");
            return;
        }
        // Guest login uses this same loadProfile call, passing the email in place of the customer
        // id.
        presenter.loadProfile(customer_id.getText().toString(), customer_pin.getText().toString());
    }

    @OnClick(R.id.button_customer_request_pin)
    void onClickedCustomerForgotPin() {
        presenter.openCustomerRecoverPin();
    }

    @OnClick(R.id.button_customer_request_commit)
    void onClickedCustomerForgotPinRequest() {
        if (TextUtils.isEmpty(customer_request_id.getText())) {
            customer_request_id.setError("Bitte Kundennummer/E-Mail eingeben");
            return;
        }
        // false marks the input as a customer id, whereas the guest recovery handler passes true
        // for an email.
        presenter.recoverPin(customer_request_id.getText().toString(), false);
    }

    @OnClick(R.id.button_customer_request_back)
    void onClickedCustomerRequestBack() {
        // In recovery mode, updateUiToTabSelection would only show this same panel again, so going
        // back closes the dialog instead.
        if (recoverPin) {
            dismiss();
        } else {
            presenter.updateTabSelection(selectedTabPosition);
        }
    }

    @OnClick(R.id.button_guest_request_pin)
    void onClickedGuestRequestPin() {
        presenter.openGuestRequestPin();
    }

    @OnClick(R.id.button_guest_login)
    void onClickedGuestLogin() {
        if (TextUtils.isEmpty(guest_email.getText())) {
            guest_email.setError("Bitte Email überprüfen");
            return;
        }
        if (TextUtils.isEmpty(guest_pin.getText())) {
            guest_pin.setError("Bitte PIN überprüfen");
            return;
        }
        presenter.loadProfile(guest_email.getText().toString(), guest_pin.getText().toString());
    }

    @OnClick(R.id.button_guest_request_back)
    void onClickedGuestRequestBack() {
        presenter.updateTabSelection(selectedTabPosition);
    }

    @OnClick(R.id.button_guest_request_commit)
    void onClickedRequestGuestPIN() {
        // Fields are checked in the order first name, last name, email; the first empty one gets
        // the error and nothing is sent.
        if (TextUtils.isEmpty(guest_request_first.getText())) {
            guest_request_first.setError("Bitte überprüfen Sie Ihren Vornamen");
            return;
        }

        if (TextUtils.isEmpty(guest_request_last.getText())) {
            guest_request_last.setError("Bitte überprüfen Sie Ihren Nachnamen");
            return;
        }

        if (TextUtils.isEmpty(guest_request_email.getText())) {
            guest_request_email.setError("Bitte überprüfen Sie Ihre Email");
            return;
        }

        GuestRequest guestRequest = new GuestRequest();
        guestRequest.email = guest_request_email.getText().toString();
        guestRequest.firstName = guest_request_first.getText().toString();
        guestRequest.lastName = guest_request_last.getText().toString();

        presenter.guestRequest(guestRequest);
        // Copies the requested email into the guest login field right after submitting, before any
        // result arrives, so the login form is pre-filled with it.
        guest_email.setText(guest_request_email.getText().toString());
    }

    @OnClick(R.id.button_guest_recover_pin_request)
    public void onClickedRequestPinRecoverGuest(View v) {
        presenter.openGuestRecoverPin();
    }

    @OnClick(R.id.button_guest_pin_recover_request_back)
    void onClickedGuestPinRecoverRequestBack() {
        presenter.updateTabSelection(selectedTabPosition);
    }

    @OnClick(R.id.button_guest_pin_recover_request_commit)
    void onClickedGuestRecoverPinRequest() {
        // Only a non-empty value is required; the true flag tells the presenter that the value is
        // an email.
        if (TextUtils.isEmpty(guest_pin_recover_request.getText())) {
            guest_pin_recover_request.setError("Bitte Email eingeben");
            return;
        }
        presenter.recoverPin(guest_pin_recover_request.getText().toString(), true);
    }

    @Override
    public void onDestroy() {
        // onPause has normally dismissed the dialog already; the presenter is dropped only after
        // the superclass call.
        dismiss();
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onPause() {
        // Any pause, such as the app moving to the background, closes the dialog, so it has to be
        // opened again with showDialog.
        dismiss();
        super.onPause();
    }

    /**
     * Implemented by whoever opens the dialog, to receive the profile after a successful login.
     */
    public interface OnAuthenticationListener {
        void onLoginSuccessful(Profile profile);
    }
}
