/*
 * Fragment for the redeem step of a voucher. It loads the voucher's events and branches through
 * background use cases and shows them in one list, with the preselected entry moved to the top. On
 * the redeem button it asks, by dialog, whether to redeem through an online ticket link or
 * directly, then runs the Redeem use case. On success it swaps the list for a summary made of two
 * child fragments. The voucher, the preselected ids, both adapters and three pending Futures are
 * shared across these steps; each Future is cancelled before it is restarted and in onDestroy,
 * while a connectivity receiver keeps the offline banner current between onStart and onStop.
 */
package com.melvitra.kelag.fragments.redeem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.activities.RedeemActivity;
import com.melvitra.kelag.adapters.BranchAdapter;
import com.melvitra.kelag.adapters.DialogSelectEventAdapter;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.LoadBranchesForVoucher;
import com.melvitra.kelag.domain.detail.Redeem;
import com.melvitra.kelag.domain.events.GetEventsForVoucher;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.home.VoucherHomeFragment;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.ClipboardUtil;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.LatLng;
import com.melvitra.kelag.utils.MarginItemDecorator;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.SelectionUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RedeemInfoFragment extends Fragment implements ConnectivityChangedReceiver.OnOnlineOfflineListener {

    private static final String TAG = "RedeemInfoFragment";

    @BindView(R.id.redeem_steps) ImageView ivSteps;

    @BindView(R.id.redeem_event) TextView tvStepOne;

    @BindView(R.id.redeem_summary) TextView tvStepTwo;

    @BindView(R.id.container_offline) protected View offlineContainer;
    @BindView(R.id.info_offline) TextView offlineInfo;
    @BindView(R.id.image_connection_info) protected ImageView connectionInfoImage;
    @BindView(R.id.group_icon) protected Group iconGroup;


    @BindView(R.id.redeem_recycler_events) RecyclerView recyclerView;

    @BindView(R.id.summary_top) FrameLayout summaryTop;
    @BindView(R.id.summary_bottom) FrameLayout summaryBottom;
    @BindView(R.id.dotted_line_divider) View dottedLineDivider;

    @BindView(R.id.redeem_button) Button btnRedeem;


    /**
     * Set by newInstance and replaced by the voucher from a successful redeem response, so the
     * summary and a later button click see the redeemed state.
     */
    Voucher voucher;
    BranchAdapter branchAdapter;
    DialogSelectEventAdapter eventAdapter;

    ConnectivityChangedReceiver receiver;

    /**
     * Preselection handed in by newInstance; only used to reorder the loaded lists so the matching
     * entry comes first.
     */
    String selectedEventId = "";
    int selectedBranchId = 0;

    /**
     * Handles of the running use cases, kept so a repeated call or onDestroy can cancel the
     * previous run with interruption.
     */
    private Future loadBranchForVoucher = null;
    private Future redeem = null;
    private Future getEventsForVoucher = null;

    /**
     * Fields are assigned directly rather than through an arguments Bundle, so a fragment
     * recreated by the system with the no-arg constructor has a null voucher and loadData only
     * logs and returns.
     */
    public static RedeemInfoFragment newInstance(Voucher voucher, String selectedEventId, int selectedBranchId) {
        RedeemInfoFragment redeemInfoFragment = new RedeemInfoFragment();
        redeemInfoFragment.voucher = voucher;
        redeemInfoFragment.selectedEventId = selectedEventId;
        redeemInfoFragment.selectedBranchId = selectedBranchId;
        return redeemInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Data loading starts only after the view exists, because both result callbacks write into
        // bound views and the RecyclerView.
        loadData();
    }

    private void loadData() {
        if (voucher == null) {
            Log.v(TAG, "[loadData] voucher null!");
            return;
        }

        // Cancels any earlier event request so only the latest one can deliver results into the
        // list.
        if (getEventsForVoucher != null) {
            getEventsForVoucher.cancel(true);
        }

        GetEventsForVoucher.RequestValues eventRequest = new GetEventsForVoucher.RequestValues();
        eventRequest.voucherId = voucher.id;
        getEventsForVoucher = UseCaseHandler.getInstance().execute(
                new GetEventsForVoucher(PlusClub.get().eventDataSource()),
                eventRequest,
                new UseCase.UseCaseCallback<GetEventsForVoucher.ResponseValues>() {
                    @Override
                    public void onSuccess(GetEventsForVoucher.ResponseValues response) {
                        // An empty event list leaves the step label and the list untouched;
                        // otherwise events are sorted by date before the selected one is moved to
                        // the front, so it sits first and the rest stay in date order.
                        if (!response.list.isEmpty()) {
                            tvStepOne.setText(getString(R.string.event));
                            SortHelper.sortEventsByDate(response.list);
                            setupEventAdapter(response.list);
                        }
                    }

                    @Override
                    public void onError(GetEventsForVoucher.ResponseValues response) {
                        // A detached fragment has no context, so the error toast is skipped
                        // instead of failing.
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), R.string.error_loadin_events_redeem, Toast.LENGTH_LONG).show();
                    }
                });

        // Without branch import ids no branch request is made and the step label below is not set,
        // so the label keeps the layout text or the event text from the event callback.
        if (voucher.branchImportIds == null || voucher.branchImportIds.isEmpty())  {
            return;
        }
        if (loadBranchForVoucher != null) {
            loadBranchForVoucher.cancel(true);
        }
        LoadBranchesForVoucher.RequestValues requestValues = new LoadBranchesForVoucher.RequestValues();
        requestValues.branchImportIds = voucher.branchImportIds;
        loadBranchForVoucher = UseCaseHandler.getInstance().execute(
                new LoadBranchesForVoucher(PlusClub.get().branchDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<LoadBranchesForVoucher.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadBranchesForVoucher.ResponseValues response) {
                        // The branch adapter also replaces whatever adapter the event callback
                        // set, so the list shows the result of whichever callback runs last.
                        setupBranchAdapter(response.branches);
                    }

                    @Override
                    public void onError(LoadBranchesForVoucher.ResponseValues response) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), R.string.error_loadin_events_redeem, Toast.LENGTH_LONG).show();
                    }
                });

        // Skipass vouchers label the step as a location choice; all others as a branch choice.
        if (voucher.isTopSkipass) {
            tvStepOne.setText(getString(R.string.location_selection));
        } else {
            tvStepOne.setText(getString(R.string.choose_branch));
        }
    }

    private void setupBranchAdapter(List<Branch> branches) {
        // The stored last location is converted to the Maps LatLng type the adapter expects, and
        // the branches are sorted by distance before the selected one is lifted to the top.
        LatLng latLng = Settings.getLastKnownLocation(getContext());
        SortHelper.sortBranchesByDistance(getContext(), branches);

        moveSelectedBranchToTopOfList(branches);

        branchAdapter = new BranchAdapter(branches, new com.google.android.gms.maps.model.LatLng(latLng.getLatitude(), latLng.getLongitude()),
                0, true, new BranchAdapter.InteractionListener() {

            @Override
            public void onBranchSelected(int branch) {

            }
        });
        recyclerView.setAdapter(branchAdapter);
        setupRecyclerView();
    }

    /**
     * Moves one element to index 0 and keeps the rest in order; for example, branches A, B, C with
     * C selected at position 2 become C, A, B. The list is changed in place, so the caller's list
     * is reordered.
     */
    private void moveSelectedBranchToTopOfList(List<Branch> branches) {
        int pos = SelectionUtil.getBranchPositionInList(branches, selectedBranchId);
        Branch tempBranch;
        tempBranch = branches.get(pos);
        branches.remove(pos);
        branches.add(0, tempBranch);
    }

    private void setupEventAdapter(List<Event> events) {
        moveSelectedEventToTopOfList(events);
        eventAdapter = new DialogSelectEventAdapter(new DialogSelectEventAdapter.OnEventSelectedListener() {
            @Override
            public void onEventSelected(Event event) {

            }
        }, 0, true);
        // The selection listener does nothing; the chosen event is read from the adapter later
        // through getSelectedEvent.
        eventAdapter.setData(events);

        recyclerView.setAdapter(eventAdapter);
        setupRecyclerView();
    }

    /**
     * Same reordering as for branches, matching on the event id string; for example, events X, Y
     * with Y selected at position 1 become Y, X.
     */
    private void moveSelectedEventToTopOfList(List<Event> events) {
        int pos = SelectionUtil.getEventPositionInList(events, selectedEventId);
        Event tempEvent;
        tempEvent = events.get(pos);
        events.remove(pos);
        events.add(0, tempEvent);
    }

    /**
     * Called after each adapter is set, so the list always gets a vertical layout manager and a
     * zero-margin decoration.
     */
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MarginItemDecorator(0, 0, 0, 0));
    }

    private void showSummary() {
        // Fragment transactions below need a live activity, so the summary is skipped when the
        // activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (getActivity() instanceof RedeemActivity) {
            ((RedeemActivity) getActivity()).setBtnCloseVisibility(false);
        }

        // Switches the progress graphic to the second step and highlights the summary label while
        // the list is hidden and the summary containers shown.
        ivSteps.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.steps_2of2));
        tvStepTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.kelag_ci_green));
        recyclerView.setVisibility(View.GONE);

        summaryTop.setVisibility(View.VISIBLE);
        summaryBottom.setVisibility(View.VISIBLE);
        dottedLineDivider.setVisibility(View.VISIBLE);

        boolean showOnlineShops = voucher.onlineShop;

        String code = voucher.voucherCode;
        String manualCode = voucher.manualVoucherCode;
        String url = voucher.onlineShopUrl;

        // The joker flag is derived by comparing voucherType with "JOKER", so voucherType must be
        // non-null here.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.summary_top,
                SummaryTopFragment.newInstance(
                    voucher.savingsInEuro,
                    voucher.isTopSkipass,
                        voucher.voucherType.equals("JOKER"),
                    showOnlineShops,
                    code, manualCode, url
                )).commit();

        String eventAddress = null;
        String eventDate = null;
        String eventName = null;
        if (eventAdapter != null) {
            Event event = eventAdapter.getSelectedEvent();
            if (event != null) {
                // Event name and date are taken only together with an address, so a selected event
                // without an address yields null for all three.
                if (event.address != null) {
                    eventAddress = event.address.getAddress();
                    eventDate = DateUtil.getLongDate(event.startDate);
                    eventName = event.name;
                }
            }
        }

        // A selected branch replaces the event address
        String address = eventAddress;
        // When a branch is selected its company name and address, on two lines, become the address
        // passed to the bottom summary.
        if (branchAdapter != null) {
            Branch branch = branchAdapter.getSelectedBranch();
            if (branch != null) {
                address = branch.companyName + "\n" + branch.getAddress();
            }
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.summary_bottom,
                SummaryBottomFragment.newInstance(
                        voucher,
                        eventName,
                        address,
                        eventDate
                )).commit();
        // The same button now reads finish; a later click goes through onClickedRedeem again and
        // closes the screen when the stored voucher is flagged as redeemed.
        btnRedeem.setText(getString(R.string.finish));
    }

    /**
     * Returns a new list copied from the adapter, so callers can change it without touching the
     * adapter; it is empty when the voucher has no branch ids, the branches are not loaded yet, or
     * the fragment is detached.
     */
    public ArrayList<Branch> getBranchList() {
        if (voucher.branchImportIds == null ||
                voucher.branchImportIds.isEmpty() || branchAdapter == null || getActivity() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(branchAdapter.getBranchList());
    }

    /**
     * Null under the same conditions as getBranchList; redeem uses this to decide whether to send
     * a branch id.
     */
    public Branch getSelectedBranch() {
        if (voucher.branchImportIds == null ||
                voucher.branchImportIds.isEmpty() || branchAdapter == null || getActivity() == null) {
            return null;
        }
        return branchAdapter.getSelectedBranch();
    }

    /**
     * Ignored until the branch adapter has been built by the branch load callback.
     */
    public void setSelectedBranch(Branch branch) {
        if (branchAdapter == null) return;
        branchAdapter.setSelectedBranch(branch);
    }

    @OnClick(R.id.redeem_button)
    protected void onClickedRedeem(View v) {
        if (getActivity() == null) return;

        // An already redeemed voucher ends the screen with result code RESULT_RELOAD and the voucher under
        // the extra "Voucher".
        if (voucher.isRedeemedVoucher) {
            getActivity().setResult(VoucherHomeFragment.RESULT_RELOAD, new Intent()
                            .putExtra("Voucher", voucher));
            getActivity().finish();
        } else {
            // The online dialog is offered only when the voucher has a ticket code, an event is
            // selected with a non-empty ticket link, and the app reports it is online; any missing
            // piece falls back to the offline dialog.
            Event event = null;
            if (eventAdapter != null) event = eventAdapter.getSelectedEvent();
            if (voucher.oeTicketCode != null
                    && event != null
                    && event.oeTicketEvoLink !=  null
                    && !event.oeTicketEvoLink.isEmpty() && PlusClub.get().connectivity().isOnline()) {
                showRedeemOnlineDialog();
            } else {
                showRedeemOfflineDialog();
            }
        }
    }

    /**
     * Confirming starts the redeem request; declining leaves the screen unchanged.
     */
    private void showRedeemOfflineDialog() {
        DialogUtil.showRedeemOfflineDialog(
                getContext(), getString(R.string.redeem_offline_message),
                getString(R.string.dialog_redeem_yes), getString(R.string.dialog_redeem_no), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        redeem();
                    }

                    @Override
                    public void onNoClicked() {

                    }
                });
    }

    /**
     * Null when no event adapter exists or nothing is selected, so the redeem request then carries
     * no event id.
     */
    private Integer getSelectedEventId() {
        Event selectedEvent = null;
        if (eventAdapter != null) {
            selectedEvent = eventAdapter.getSelectedEvent();
        }
        if (selectedEvent != null) {
            return selectedEvent.eventId;
        } else {
            return null;
        }
    }

    /**
     * Reuses the offline dialog helper with online texts: the positive button opens the ticket
     * link, the negative one redeems directly.
     */
    private void showRedeemOnlineDialog() {
        DialogUtil.showRedeemOfflineDialog(
                getContext(), getString(R.string.redeem_online_message),
                getString(R.string.redeem_online), getString(R.string.redeem_offline), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        // The selection is read again at click time, since the dialog may be
                        // answered after the selection changed.
                        Event selectedEvent = null;
                        if (eventAdapter != null) selectedEvent = eventAdapter.getSelectedEvent();
                        try {
                            if (selectedEvent != null) {
                                if (!TextUtils.isEmpty(selectedEvent.oeTicketEvoLink)) {
                                    // The code is copied to the clipboard and also inserted into
                                    // the link built from the string resource, and redeem runs
                                    // only after the browser tab has been launched without an
                                    // exception.
                                    ClipboardUtil.copyToClipboard(getContext(), voucher.oeTicketCode);
                                    Toast.makeText(getContext(),
                                            getString(R.string.online_code_copy), Toast.LENGTH_LONG).show();

                                    CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                                    intent.launchUrl(getContext(), Uri.parse(getString(R.string.oe_ticket_link_promocode, selectedEvent.oeTicketEvoLink, voucher.oeTicketCode)));


                                    redeem();
                                } else {
                                    Toast.makeText(getContext(),
                                            "Der Ö-Ticket-Link des Events ist leer", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getContext(),
                                        "Kein Ö-Ticket-Link vorhanden, da der Gutschein keinem Event zugeteilt ist", Toast.LENGTH_LONG).show();
                            }
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getContext(),
                                    "Der Ö-Ticket-Link des Events kann nicht geöffnet werden", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNoClicked() {
                        redeem();
                    }
                });
    }

    /**
     * Cancels every pending request so no callback keeps working for a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (loadBranchForVoucher != null) {
            loadBranchForVoucher.cancel(true);
        }
        if (redeem != null) {
            redeem.cancel(true);
        }
        if (getEventsForVoucher != null) {
            getEventsForVoucher.cancel(true);
        }
        super.onDestroy();
    }

    private void redeem() {

        // Cancels a redeem already in flight so only one request is active.
        if (redeem != null) {
            redeem.cancel(true);
        }
        Redeem.RequestValues requestValues = new Redeem.RequestValues();
        requestValues.code = voucher.voucherCode;
        requestValues.eventId = getSelectedEventId();

        Branch branch = getSelectedBranch();
        // The branch id is sent only when a branch is selected; otherwise the request field is
        // left unset.
        if (branch != null) {
            requestValues.branchId = branch.id;
        }

        // Always false, including when the user chose the direct redeem path in a dialog.
        requestValues.redeemedOffline = false;

        redeem = UseCaseHandler.getInstance().execute(
                new Redeem(PlusClub.get().voucherDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<Redeem.ResponseValues>() {

            @Override
            public void onSuccess(Redeem.ResponseValues response) {

                // A detached fragment cannot show toasts or the summary, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }

                if (response.voucher == null) {
                    Toast.makeText(getContext(), getString(R.string.redeem_error), Toast.LENGTH_LONG).show();

                } else {
                    // Modify rating status
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            Profile profile = PlusClub.get().db().profileDao().getProfile();
                            if (profile.ratingStatus != null
                                    && profile.ratingStatus.equalsIgnoreCase("NONE")) {
                                profile.ratingStatus = "SHOW_POPUP";
                                PlusClub.get().db().profileDao().insertProfile(profile);
                            }
                        }
                    }).start();

                    voucher = response.voucher;

                    // The activity receives the redeemed voucher from the response.
                    if (getActivity() instanceof RedeemActivity) {
                        ((RedeemActivity) getActivity()).setVoucher(voucher);
                    }

                    // A joker voucher lowers the stored joker count unless its categories contain
                    // "Geschenke"; voucherType and voucherCategories must both be non-null here.
                    if (voucher.voucherType.equals("JOKER") && !voucher.voucherCategories.contains("Geschenke")) {
                        Settings.decreaseJokerCount(getContext());
                    }

                    showSummary();
                }
            }

            @Override
            public void onError(Redeem.ResponseValues response) {
                // Uses the application object as context so the toast does not depend on the
                // fragment's own context.
                Toast.makeText(PlusClub.get(), getString(R.string.redeem_error), Toast.LENGTH_LONG).show();
            }

        });

    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a fast connection the offline banner is updated with the current state; a
        // visitor on a fast connection gets the banner in its other form; everyone else has it
        // hidden.
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()), false, false);
        } else {
            if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
                OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true, false, false);
            } else {
                offlineContainer.setVisibility(View.GONE);
            }
        }

        // The receiver registered here is unregistered in onStop, so connectivity callbacks arrive
        // only while the fragment is started.
        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void changedState(boolean isConnected) {
        // Called by the receiver on each connectivity change and refreshes the banner with the new
        // connected state.
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, isConnected, false, false);
    }

    @OnClick(R.id.container_offline)
    public void onClickedOffline() {
        // Tapping the banner leads to the profile only for visitors with a fast connection; in
        // every other case the tap does nothing.
        if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            if (CapabilitiesUtil.isConnectedFast(getActivity())) {
                PlusClub.get().navigator().goToProfile();
            }
        }
    }
}
