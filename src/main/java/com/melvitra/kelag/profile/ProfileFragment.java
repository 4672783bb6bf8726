/*
 * Shows the signed-in user's profile, savings summary and joker count, and turns taps on its rows,
 * dialogs and logout button into calls on the profile presenter, which answers through the
 * ProfileContract.View methods. The presenter is attached in onResume, which also requests a
 * profile load, and is detached only in onDestroy. A connectivity receiver is registered in
 * onStart and unregistered in onStop, and between those calls changedState refreshes the offline
 * banner. ButterKnife binds the views in onCreateView, so the bound fields are usable only after
 * that call.
 */
package com.melvitra.kelag.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.home.HomePresenter;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;
import com.melvitra.support.domain.UseCaseHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ProfileFragment extends Fragment
        implements ProfileContract.View, ConnectivityChangedReceiver.OnOnlineOfflineListener {

    private static final String TAG = "ProfileFragment";

    /**
     * Obtained from ProfilePresenter.get when the fragment is constructed, before any view exists;
     * it is handed this fragment as its view only in onResume.
     */
    private ProfileContract.Presenter presenter = ProfilePresenter.get(UseCaseHandler.getInstance());
    private ImageView ivNewsIndicator;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView toolbarTitle;

    @BindView(R.id.profile_container_savings) View containerSavings;
    @BindView(R.id.profile_savings) TextView tvSavings;
    @BindView(R.id.profile_container_open_savings) View containerShowRedeemed;
    @BindView(R.id.profile_container_gift) View containerGift;
    @BindView(R.id.profile_container_feedback) View containerFeedback;
    @BindView(R.id.profile_container_agb) View containerAGB;
    @BindView(R.id.profile_container_fetch) View containerFetch;
    @BindView(R.id.profile_logout) Button btnLogout;

    @BindView(R.id.profile_container_progress) View containerProgress;

    @BindView(R.id.out_user_first_name) protected TextView outUserFirstName;
    @BindView(R.id.out_user_last_name) protected TextView outUserLastName;
    @BindView(R.id.out_user_email) protected TextView outUserEmail;
    @BindView(R.id.out_username) protected TextView outUsername;
    @BindView(R.id.out_amount_available_joker) protected TextView outAmountAvailableJoker;

    @BindView(R.id.container_offline) protected View offlineContainer;
    @BindView(R.id.group_icon) protected Group iconGroup;
    @BindView(R.id.info_offline) TextView offlineInfo;
    @BindView(R.id.image_connection_info) protected ImageView connectionInfoImage;

    /**
     * Set in onStart by OnlineOfflineUtil.registerListener and handed back in onStop, so the same
     * receiver is unregistered.
     */
    ConnectivityChangedReceiver receiver;

    public ProfileFragment() {
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Binding must happen before setupToolbar or any View callback touches the @BindView
        // fields, which stay null until then.
        ButterKnife.bind(this, view);


        // Each time the view is created, the status bar is made opaque and tinted with
        // kelag_ci_green.
        StatusBarUtils.setNotTranslucent(getActivity());
        StatusBarUtils.setColor(getActivity(), R.color.kelag_ci_green);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
    }

    private void setupToolbar() {

        if (getActivity() == null) {
            return;
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        // The action bar's own title is blanked just above and the text goes into the separate
        // title TextView, so only one copy appears.
        toolbarTitle.setText(getString(R.string.profile));
    }

    @Override
    public void onResume() {
        PlusClub.analytics().screen(getActivity(), "profile");

        super.onResume();
        // takeView runs on every resume while dropView runs only in onDestroy, so the presenter
        // may receive this view several times over one fragment lifetime.
        presenter.takeView(this);
        // Runs on every resume, so the profile is requested again whenever the fragment returns to
        // the foreground.
        loadData();
        Settings.setSearchTerm(getContext(), "");
        // Only a MainActivity host gets the profile badge check; other hosts skip it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkProfileBadge();
        }
        presenter.checkUnreadNews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    private void showData(Profile profile) {

        // A null profile leaves every field as it was rather than clearing the screen.
        if (profile == null) {
            return;
        }

        // The savings sentence is built even when nothing was redeemed; only the container's
        // visibility depends on the count below.
        showSpannableString(profile.amountRedeemedVouchers, profile.totalSavingsAmount);
        // Zero or negative counts hide the whole savings row, so a user with no redeemed vouchers
        // sees no savings line.
        if(profile.amountRedeemedVouchers > 0) {
            containerSavings.setVisibility(View.VISIBLE);
        } else {
            containerSavings.setVisibility(View.GONE);
        }

        // Each call passes the same TextView as both view and textView, so an empty or null value
        // hides that one label.
        showDataInView(outUserFirstName, profile.firstName, outUserFirstName);
        showDataInView(outUserLastName, profile.lastName, outUserLastName);
        showDataInView(outUserEmail, profile.email, outUserEmail);
        showDataInView(outUsername, profile.customerNumber, outUsername);
        // availableJokers is converted with toString and inserted as the format argument of the
        // resource string.
        outAmountAvailableJoker.setText(
                getString(R.string.profile_joker_available_amount_msg, profile.availableJokers.toString()));
    }

    /**
     * Shows view and sets the text when data has at least one character. For null or empty data
     * the text is left unchanged and only view is hidden with GONE, so it takes no layout space.
     */
    private void showDataInView(View view, String data, TextView textView) {
        if (!TextUtils.isEmpty(data)) {
            view.setVisibility(View.VISIBLE);
            textView.setText(data);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one sentence from resource strings, the count and the formatted amount, recording
     * character offsets as it appends so the count and the amount can be coloured green
     * afterwards.
     */
    private void showSpannableString(int countAmount, float amountSaved) {

        StringBuilder sb = new StringBuilder();

        sb.append(getString(R.string.you_have)).append(" ");
        // Offsets are taken right after each append. For example, a 9-character prefix plus its
        // space gives countStart 10, and a count of 3 appends "3 ", so countEnd is 12 and the
        // coloured span includes the trailing space.
        int countStart = sb.toString().length();
        sb.append(countAmount).append(" ");
        int countEnd = sb.toString().length();
        sb.append(getString(R.string.savings_middle_text)).append(" ");
        int amountStart = sb.toString().length();
        // The pt-BR symbols use '.' for grouping and ',' for decimals, and the pattern keeps up to
        // two fraction digits, so 1234.5f prints as 1.234,5 and 1000f as 1.000.
        sb.append(new DecimalFormat("#,###.##", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(amountSaved)).append(" ").append(getString(R.string.euro)).append(" ");
        int amountEnd = sb.toString().length();
        sb.append(getString(R.string.saved));

        SpannableStringBuilder spannable = new SpannableStringBuilder(sb.toString());

        // The same green is applied to the count range and, below, to the amount range; the
        // surrounding words keep the default colour.
        spannable.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.kelag_ci_green)),
                countStart, countEnd, 0);

        spannable.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.kelag_ci_green)),
                amountStart, amountEnd, 0);

        tvSavings.setText(spannable);
    }

    private void loadData() {
        presenter.loadProfile();
    }

    /*
     *   Layout Actions
     */
    @OnClick(R.id.profile_container_feedback) protected void onClickedRating(View view) {
        // Bound to the profile_container_feedback row; the tap is forwarded to
        // presenter.openRating.
        Log.v(TAG, "layoutRating clicked");
        presenter.openRating();
    }

    @OnClick(R.id.profile_container_news) protected void onClickedNews(View view) {
        presenter.openNotifications();
    }

    @OnClick(R.id.profile_faq_news) protected void onClickedFaq(View view) {
        presenter.openFaq();
    }

    @OnClick(R.id.profile_container_agb) protected void onClickedAGB(View view) {
        Log.v(TAG, "[onClickedAGB]");
        presenter.openAGB();
    }

    @OnClick(R.id.profile_container_fetch) protected void onClickedFetch(View view) {
        Log.v(TAG, "[onClickedFetch]");
        presenter.fetch();
    }

    @OnClick(R.id.profile_container_gift) protected void onClickedJoker(View view) {
        presenter.openJokerInfo();
    }

    @OnClick(R.id.profile_logout) protected void onClickedLogout(View view) {
        Log.v(TAG, "logout clicked");
        presenter.logoutClicked();
    }

    @OnClick(R.id.profile_container_savings) public void onRedeemedClicked(View view) {
        presenter.openRedeemedList();
    }

    /*
     *   Contract
     */

    @Override
    public void showLoadingError(int resId) {
        // resId is resolved with getString, so it must name a string resource.
        Toast.makeText(getContext(), getString(resId), Toast.LENGTH_LONG).show();
    }

    @Override public void showProfile(Profile profile) {
        // The validity check runs first; showData then fills the views and returns early on a null
        // profile.
        DialogUtil.checkProfileValidity(getContext(), profile, null);
        showData(profile);
    }

    @Override public void showLoadingView(boolean activate) {
        containerProgress.setVisibility(activate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFetchDialog() {

        final Dialog dialog = new Dialog(getContext());
        // requestFeature has to come before setContentView, since a window's features are fixed
        // once its content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fetch);
        dialog.setTitle("Code");

        final EditText code = dialog.findViewById(R.id.dialog_edit_code);
        code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Fires for the search and done actions or an Enter key-down; keyEvent is null when
            // the call comes from an editor action, so it is checked before use.
            @Override public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {

                // Identifier of the action. This will be either the identifier you supplied,
                // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
                if (i == EditorInfo.IME_ACTION_SEARCH ||
                    i == EditorInfo.IME_ACTION_DONE ||
                    (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                            && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    presenter.fetchVoucher(v.getText().toString().trim());
                    dialog.dismiss();
                    // Returning true consumes the action; false lets the system handle any other
                    // key or action.
                    return true;
                }
                return false;
            }
        });

        TextView fetch = dialog.findViewById(R.id.dialog_btn_fetch);
        fetch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                // Tapping fetch sends whatever is in the field and closes the dialog.
                presenter.fetchVoucher(code.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showUserOfflineError() {
        Toast.makeText(getContext(), getString(R.string.profile_offline_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFetchError() {
        Toast.makeText(getContext(), getString(R.string.fetch_voucher_error),
                Toast.LENGTH_LONG).show();
    }

    @Override public void showLogoutDialog() {

        DialogUtil.showYesNoDialog(getContext(), getString(R.string.logout),
                getString(R.string.logout_text), getString(R.string.yes), getString(R.string.no),
                new DialogUtil.OnDialogClickListener() {
                    @Override public void onYesClicked() {
                        // Only the yes branch reaches the presenter; the no callback runs no code
                        // here.
                        presenter.performLogout();
                    }

                    @Override public void onNoClicked() {
                    }
                });
    }

    @Override public void showLogoutSuccessful() {
        Toast.makeText(getContext(), getString(R.string.logged_out), Toast.LENGTH_LONG).show();
        // A reload request to the presenter always follows the logged-out toast.
        presenter.reload();
    }

    @Override public void showLogoutFailure() {
        Toast.makeText(getContext(), getString(R.string.logout_failed), Toast.LENGTH_LONG).show();
    }

    @Override public void showReloadSuccess() {
        Log.v(TAG, "[showReloadSuccess] reload successful!");
        // Only a MainActivity host is told to select the profile tab. Any other host does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onTabSelected(
                    HomePresenter.TAB_PROFILE, true);
        }
    }

    @Override public void showReloadFailure() {
        Toast.makeText(getContext(), R.string.reload_failure, Toast.LENGTH_LONG).show();
    }

    @Override public void showNewsBadge(boolean show) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
            }
        });
    }

    @Override public void updateForSync() {
        // Forwards a sync update to a MainActivity host; any other host ignores it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateForSync();
        }
    }

    @Override public void showRatingDialog() {

        // Without a context the dialog can't be built, so a detached fragment shows nothing.
        if (getContext() == null) {
            return;
        }

        // Theme_Black_NoTitleBar_Fullscreen makes the rate dialog cover the whole screen without a
        // title bar.
        final Dialog rateDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        rateDialog.setContentView(R.layout.dialog_rate);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Not cancelable, so back presses and outside taps don't close it. The user must pick one
        // of the three actions, each of which reports a decision and dismisses the dialog.
        rateDialog.setCancelable(false);

        View positive = rateDialog.findViewById(R.id.action_positive);
        View negative = rateDialog.findViewById(R.id.action_negative);
        View neutral = rateDialog.findViewById(R.id.action_neutral);

        positive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The three buttons pass RATED, UNRATED and RATE_LATER; handleRateDecision
                // receives these exact strings.
                presenter.handleRateDecision("RATED");
                rateDialog.dismiss();
            }
        });

        negative.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                presenter.handleRateDecision("UNRATED");
                rateDialog.dismiss();
            }
        });

        neutral.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                presenter.handleRateDecision("RATE_LATER");
                rateDialog.dismiss();
            }
        });

        rateDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // configure the UI

        // there is no connectivity at all
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {
            // With no fast connection the offline state is shown; isConnectedFast is queried again
            // for the online argument, giving its current result.
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup,
                    connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()),
                    false, false);
        }

        else {

            // we have connectivity but an anonymous user
            if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
                // Connected visitors get the banner too; user type is compared ignoring case, so
                // visitor or Visitor match as well.
                OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup,
                        connectionInfoImage, false, true, false, false);
            } else {
                // we have connectivity
                offlineContainer.setVisibility(View.GONE);
            }
        }

        // register listener
        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregisters the receiver stored in onStart; the start and stop calls must stay paired so
        // each registration is released.
        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void changedState(boolean isOnline) {
        // Called through the listener registered in onStart, for both online and offline changes,
        // with the same flags as the no-connection branch there.
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup,
                connectionInfoImage, true, isOnline, false, false);
    }
}
