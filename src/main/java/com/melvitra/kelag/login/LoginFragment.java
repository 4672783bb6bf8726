/*
 * Shows the login form and forwards every user action to the shared LoginPresenter, which calls
 * the view methods here to show progress, results and dialogs. The fragment attaches itself with
 * takeView in onViewCreated and again in onResume, and detaches with dropView only in onDestroy. A
 * form login that succeeds stores account data in Settings and then calls reloadAll. The reload
 * then ends in reloadSuccess, which shows a welcome dialog for a first-time user or else switches
 * the hosting MainActivity to the profile tab. Guest and PIN-recovery logins run through
 * AuthenticationDialogFragment and rejoin that path through onLoginSuccessful.
 */
package com.melvitra.kelag.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.authentication.AuthenticationDialogFragment;
import com.melvitra.kelag.home.HomePresenter;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.login.welcomescreen.WelcomeDialogFragment;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;
import com.melvitra.support.domain.UseCaseHandler;

public class LoginFragment extends Fragment implements LoginContract.View, AuthenticationDialogFragment.OnAuthenticationListener {

    //region view bindings
    @BindView(R.id.input_mail)
    protected TextInputEditText mailInput;
    @BindView(R.id.input_password)
    protected TextInputEditText passwordInput;

    @BindView(R.id.action_guest)
    protected MaterialButton guestAction;
    @BindView(R.id.action_agb)
    protected MaterialButton agbAction;

    /**
     * The news button doubles as the unread indicator; showNewsBadge only toggles its visibility.
     */
    @BindView(R.id.action_news)
    protected ImageView ivNewsIndicator;

    @BindView(R.id.login_progess)
    View progressLoading;


    //endregion
    AuthenticationDialogFragment authenticationDialogFragment = new AuthenticationDialogFragment();
    //region members
    private static final String TAG = "LoginFragment";
    /**
     * newInstance hands out this one fragment until it is destroyed. The static field is cleared
     * in onDestroy.
     */
    private static LoginFragment instance;
    //endregion
    LoginContract.Presenter presenter = LoginPresenter.get(UseCaseHandler.getInstance());

    /**
     * Returns the same fragment on every call until it is destroyed, so arguments or state set on
     * an earlier use are still present while it lives.
     */
    public static LoginFragment newInstance() {
        // Once onDestroy has cleared the cache, the next call builds a fresh fragment.
        if (instance == null) {
            instance = new LoginFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound before setupActions, which writes to the bound buttons.
        View view = inflater.inflate(R.layout.fragment_login_update, container, false);
        ButterKnife.bind(this, view);
        setupActions();
        StatusBarUtils.setNotTranslucent(getActivity());
        StatusBarUtils.setColor(getActivity(), R.color.kelag_ci_green);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching here lets the presenter check for onboarding as soon as the view exists. The
        // repeat call in onResume does not start onboarding twice, because the presenter's
        // isOpeningOnBoarding flag stays set until dropView.
        presenter.takeView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter is shared, so reattaching on each resume points it back at this fragment
        // whenever the screen returns to the foreground.
        presenter.takeView(this);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkProfileBadge();
        }

        // Refreshes the badge from the current unread count each time the screen is shown.
        presenter.checkUnreadNews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Besides clearing the view, dropView cancels any pending login and reload and resets the
        // onboarding flag, so a later takeView may start onboarding again.
        presenter.dropView();
        // Clears the cache only while it still refers to this fragment.
        if (instance == this) {
            instance = null;
        }
    }

    private void setupActions() {
        // fromHtml renders any markup in these strings as styled button text.
        agbAction.setText(Html.fromHtml(getString(R.string.login_agb)));
        guestAction.setText(Html.fromHtml(getString(R.string.login_guest_login)));
    }

    @OnClick(R.id.container_feedback)
    protected void onClickedFeedback(View view) {
        presenter.openFeedback();
    }

    @OnClick(R.id.action_agb)
    protected void onClickedAGB(View view) {
        presenter.openInfo();
    }

    @OnClick(R.id.action_login)
    protected void onClickedCustomer(View view) {
        // Fields are checked in order, and the first empty one gets the error. With both fields
        // empty, only the mail field is marked. The presenter is called only when both hold text.
        if (TextUtils.isEmpty(mailInput.getText())) {
            mailInput.setError(getString(R.string.login_mail_error));
            return;
        }

        if (TextUtils.isEmpty(passwordInput.getText())) {
            passwordInput.setError(getString(R.string.login_password_error));
            return;
        }

        // The presenter sends the password field as the PIN of the profile request.
        presenter.login(mailInput.getText().toString(), passwordInput.getText().toString());
    }

    @OnClick(R.id.action_guest)
    protected void onClickedGuest(View view) {
        presenter.openGuestAuthentication();
    }

    @OnClick(R.id.action_news)
    protected void onClickedNews(View view) {
        presenter.openNotifications();
    }

    @OnClick(R.id.action_forgot)
    void onClickedCustomerForgotPin() {
        // Opens the recovery dialog directly, without a presenter round trip.
        showRecoverPinDialog();
    }

    @Override
    public void showInfoHud() {
        DialogUtil.showInfoDialog(getContext(), getString(R.string.profile),
                getString(R.string.profile_info_text), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        // The dialog can outlive the fragment's attachment, so the context is
                        // checked before writing to Settings.
                        if (getContext() == null) {
                            return;
                        }
                        Settings.setFirstTimeProfile(getContext());
                    }

                    @Override
                    public void onNoClicked() {

                    }
                });
    }

    //region login delegate


    public void showRecoverPinDialog() {
        // The dialog opens only on a fast connection; otherwise a toast reports being offline.
        // Passing this as listener routes a completed login to onLoginSuccessful.
        if (CapabilitiesUtil.isConnectedFast(getContext())) {
            AuthenticationDialogFragment.showDialog(getActivity().getSupportFragmentManager(), AuthenticationDialogFragment.CUSTOMER, true, this);
        } else {
            Toast.makeText(getContext(), getString(R.string.login_offline_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showGuestAuthenticationDialog() {
        // Same connectivity gate as showRecoverPinDialog, but it opens the guest type and passes
        // false instead of true.
        if (CapabilitiesUtil.isConnectedFast(getContext())) {
            AuthenticationDialogFragment.showDialog(getActivity().getSupportFragmentManager(), AuthenticationDialogFragment.GUEST, false, this);
        } else {
            Toast.makeText(getContext(), getString(R.string.login_offline_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void reloadSuccess() {
        // The mail field identifies the user, so the first-login check uses whatever is typed
        // there when the reload finishes.
        String username = mailInput.getText().toString();

        // was the user logged in for the first time?
        if (Settings.isUserLoggedInForFirstTime(getContext(), username)) {
            // Recording the address before showing the dialog makes later logins with it take the
            // else branch.
            Settings.addLoggedInUserEmail(getContext(), username);

            // The lambda runs when the welcome dialog reports completion and opens the profile
            // tab. It returns null because its callback type expects a return value.
            WelcomeDialogFragment welcomeDialogFragment = new WelcomeDialogFragment(() -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onTabSelected(HomePresenter.TAB_PROFILE, true);
                }
                return null;
            });
            // Not cancelable, so the dialog closes only through its own completion path.
            welcomeDialogFragment.setCancelable(false);
            PlusClub.get().navigator().showDialog(welcomeDialogFragment);
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).onTabSelected(HomePresenter.TAB_PROFILE, true);
            }
        }
    }

    @Override
    public void reloadFailure() {
        Toast.makeText(getContext(), R.string.reload_failure, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingView(boolean value) {
        // GONE also frees the space the indicator occupied in the layout.
        progressLoading.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoginSuccessful(Profile profile) {
        // Both the authentication dialog and showLoginSuccess arrive here; the reload this starts
        // answers with reloadSuccess or reloadFailure.
        presenter.reloadAll();
    }

    @Override
    public void showNewsBadge(boolean showBadge) {
        // The presenter calls this on the UI thread, and the change is posted to it as well. The
        // view may already be unbound by then, hence the null check.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ivNewsIndicator != null) {
                    ivNewsIndicator.setVisibility(showBadge ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void updateSyncState() {
        // Does nothing unless the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateForSync();
        }
    }

    @Override
    public void showLoginSuccess(Profile profile) {
        // Nothing happens unless the profile has a membership with a non-empty account type. The
        // presenter has already hidden the loading view before calling this.
        if (profile.membership != null && !profile.membership.accountType.isEmpty()) {
            if (profile.availableJokers != null) {
                Settings.setJokerCount(getContext(), profile.availableJokers);
            }

            // Must be stored before checkProfileExpiresWithinTwoWeeks, which reads the type back
            // from Settings to skip VISITOR accounts.
            Settings.setUserType(getContext(), profile.membership.accountType);

            onLoginSuccessful(profile);
            // The helper returns false only when a warning is due, hence the negation.
            if (!checkProfileExpiresWithinTwoWeeks(profile)) {
                showProfileExpiresDialog(profile);
            }

            Log.v(TAG, "[onGetProfile] " + profile.toString());

            // Returning users get this toast; first-time users instead see the welcome dialog from
            // reloadSuccess.
            if (!Settings.isUserLoggedInForFirstTime(getContext(), mailInput.getText().toString())) {
                Toast.makeText(getContext(), "Eingeloggt", Toast.LENGTH_SHORT).show();
            }

            PlusClub.get().handlePushRegistration();
        }
    }

    /**
     * Returns true in every case that needs no warning: a VISITOR user type, a null profile, an
     * empty expires value, or one for which DateUtil.checkForTwoWeeks is false. For example, a
     * member profile whose non-empty expires value DateUtil reports as within two weeks returns
     * false, and the dialog is shown.
     */
    private boolean checkProfileExpiresWithinTwoWeeks(Profile profile) {
        //users with VISITOR profile have no expiration date so dont show dialog to them
        if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            return true;
        }
        if (profile == null) {
            return true;
        }
        if (!TextUtils.isEmpty(profile.expires) && DateUtil.checkForTwoWeeks(profile.expires)) {
            //less than two weeks - return false to show warning
            return false;
        } else {
            return true;
        }
    }

    private void showProfileExpiresDialog(Profile profile) {
        // Building a Dialog needs a context, so the warning is skipped while detached.
        if (getContext() == null) {
            return;
        }
        Dialog expiresDialog = new Dialog(getContext());
        // Reuses the gift layout: the title gets new text and loses its drawables, the code link
        // is hidden, and the OK text dismisses.
        expiresDialog.setContentView(R.layout.dialog_gift);
        // Not cancelable, so only the OK text closes it.
        expiresDialog.setCancelable(false);
        TextView giftTitle = expiresDialog.findViewById(R.id.dialog_gift_title);
        giftTitle.setText(getString(R.string.contract_expires));
        giftTitle.setCompoundDrawables(null, null, null, null);

        TextView giftText = expiresDialog.findViewById(R.id.dialog_gift_text);
        // The message embeds the expiry date as formatted by DateUtil.getDate.
        giftText.setText(getString(R.string.contract_expires_text, DateUtil.getDate(profile.expires)));
        giftText.setTextColor(ContextCompat.getColor(PlusClub.get(), R.color.dark_text_color));

        View dialogShoppinLinkView = expiresDialog.findViewById(R.id.dialog_gift_code_link);
        dialogShoppinLinkView.setVisibility(View.GONE);

        TextView okText = expiresDialog.findViewById(R.id.dialog_gift);
        okText.setText(PlusClub.get().getString(R.string.ok));
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expiresDialog.dismiss();
            }
        });

        expiresDialog.show();
    }

    @Override
    public void showLoginFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.login_failed_title));
        builder.setMessage(getString(R.string.login_failed_message));
        // With a null listener, the OK button just dismisses the dialog.
        builder.setPositiveButton(getString(android.R.string.ok), null);
        builder.show();
    }
    //endregion

}
