/*
 * Shows a redeemed voucher: a header image, the name on a category colour, and two child fragments
 * for the savings and the place of redemption. Once the view exists, loadData starts an
 * asynchronous lookup of the event or branch where the voucher was redeemed. showData draws
 * everything, either directly when there is nothing to look up or from the lookup callback on
 * success and on error. onStop cancels running lookups and drops the connectivity receiver;
 * onStart registers the receiver again, sets up the offline panel and restarts any lookup that was
 * cancelled.
 */
package com.melvitra.kelag.fragments.vouchers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.LoadBranchById;
import com.melvitra.kelag.domain.events.GetEventById;
import com.melvitra.kelag.fragments.redeem.SummaryBottomFragment;
import com.melvitra.kelag.fragments.redeem.SummaryTopFragment;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.HtmlTextUtil;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;
import com.squareup.picasso.Picasso;

import java.util.concurrent.Future;

public class VoucherDetailRedeemedFragment extends Fragment implements ConnectivityChangedReceiver.OnOnlineOfflineListener {


    /**
     * Set only by newInstance and not kept in arguments, so a fragment rebuilt by the system
     * starts with null and loadData then draws nothing.
     */
    Voucher voucher;
    /**
     * event and branch are filled by the lookup callbacks and stay null until a lookup succeeds.
     */
    Event event;
    Branch branch;

    @BindView(R.id.summary_name)
    TextView name;
    @BindView(R.id.summary_image)
    ImageView image;
    @BindView(R.id.container_offline)
    protected View offlineContainer;
    @BindView(R.id.info_offline)
    TextView offlineInfo;
    @BindView(R.id.group_icon)
    protected Group iconGroup;
    @BindView(R.id.image_connection_info)
    protected ImageView connectionInfoImage;

    ConnectivityChangedReceiver receiver;

    private Unbinder unbinder;

    /**
     * Handles of the running lookups. They are cancelled before a new lookup starts and in onStop,
     * and checked in onStart.
     */
    private Future loadBranch = null;
    private Future getEventById = null;

    public static VoucherDetailRedeemedFragment newInstance(Voucher voucher) {
        VoucherDetailRedeemedFragment fragment = new VoucherDetailRedeemedFragment();
        fragment.voucher = voucher;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeemed_summary, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        // Without a voucher no lookup starts and showData is never called, so the views keep their
        // layout defaults.
        if (voucher == null)
            return;

        // Integer.MIN_VALUE marks a missing id. An event id wins over a branch id, so at most one
        // lookup runs per call.
        if (voucher.redeemedForEvent > Integer.MIN_VALUE) {
            // Cancels an earlier lookup of the same kind before starting another, so the field
            // tracks only the newest one.
            if (getEventById != null) {
                getEventById.cancel(true);
            }
            GetEventById.RequestValues values = new GetEventById.RequestValues();
            values.id = voucher.redeemedForEvent;

            getEventById = UseCaseHandler.getInstance().execute(new GetEventById(PlusClub.get().eventDataSource()), values, new UseCase.UseCaseCallback<GetEventById.ResponseValues>() {
                @Override
                public void onSuccess(GetEventById.ResponseValues response) {
                    event = response.event;
                    showData();
                }

                @Override
                public void onError(GetEventById.ResponseValues error) {
                    // On error event is left unchanged, and the summary is drawn without new event
                    // details.
                    showData();
                }
            });
        } else if (voucher.redeemedAtBranch > Integer.MIN_VALUE) {
            if (loadBranch != null) {
                loadBranch.cancel(true);
            }

            LoadBranchById.RequestValues values = new LoadBranchById.RequestValues();
            values.id = voucher.redeemedAtBranch;

            loadBranch = UseCaseHandler.getInstance().execute(new LoadBranchById(PlusClub.get().branchDataSource()), values, new UseCase.UseCaseCallback<LoadBranchById.ResponseValues>() {
                @Override
                public void onSuccess(LoadBranchById.ResponseValues response) {
                    branch = response.branch;
                    showData();
                }

                @Override
                public void onError(LoadBranchById.ResponseValues error) {
                    showData();
                }
            });
        } else {
            showData();
        }
    }

    private void showData() {
        // Lookups complete asynchronously and may finish after the fragment is detached or its view
        // is destroyed. In that case nothing is drawn.
        if (getActivity() == null || getView() == null) {
            return;
        }

        // With no event, the voucher's own detail image is used; with an event, its large image is
        // used instead. Either way the placeholder shows while loading or when there is no URL.
        if (event == null) {
            if (voucher != null && voucher.imageDetailUrl != null) {
                Picasso.get()
                        .load(voucher.imageDetailUrl)
                        .centerCrop()
                        .fit()
                        .placeholder(R.drawable.placeholder_adapter)
                        .into(image);
            } else {
                Picasso.get()
                        .load(R.drawable.placeholder_adapter)
                        .into(image);
            }
        } else {

            if (event.imageBigUrl != null) {
                Picasso.get()
                        .load(event.imageBigUrl)
                        .centerCrop()
                        .fit()
                        .placeholder(R.drawable.placeholder_adapter)
                        .into(image);
            } else {
                Picasso.get()
                        .load(R.drawable.placeholder_adapter)
                        .centerCrop()
                        .fit()
                        .into(image);
            }
        }

        name.setText(HtmlTextUtil.getHtmlAsString(voucher.name));
        Context context = getContext();
        if (context != null) {
            // The first category sets the colour: a name that maps to a number above -1 picks that
            // category's colour, and an empty list or an unmatched name gives grey.
            // voucherCategories must not be null.
            if (!voucher.voucherCategories.isEmpty() && CategoryUtil.getCatNumberForCatName(voucher.voucherCategories.get(0)) > -1) {
                name.setBackgroundColor(ContextCompat.getColor(context, CategoryUtil.getColorResId(CategoryUtil.getCatNumberForCatName(voucher.voucherCategories.get(0)))));
            } else {
                name.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
            }
        }

        //Fragment for voucher top
        boolean isOnlineShop = voucher.onlineShop;
        String voucherCode = voucher.voucherCode;
        String manualVoucherCode = voucher.manualVoucherCode;
        String onlineShopUrl = voucher.onlineShopUrl;

        // Uses replace, so each call of showData swaps the fragment in summary_top. voucherType
        // must be non-null.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.summary_top, SummaryTopFragment.newInstance(voucher.savingsInEuro, voucher.isTopSkipass,
                        voucher.voucherType.equals("JOKER"), isOnlineShop, voucherCode, manualVoucherCode,
                        onlineShopUrl)).commit();

        //Fragment for voucher bottom
        String title = null;
        String address = null;
        String date = null;

        // Title and date come only from an event that has an address; an event without an address
        // leaves all three values null.
        if (event != null && event.address != null) {
            address = event.address.getAddress();
            date = DateUtil.getLongDate(event.startDate);
            title = event.name;
        }

        // A branch address replaces any event address, with companyName on its own first line.
        if (branch != null) {
            address = branch.companyName + "\n" + branch.getAddress();
        }

        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.summary_bottom, SummaryBottomFragment.newInstance(voucher, title, address, date)).commit();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A slow or missing connection, and a fast one for a VISITOR user (matched ignoring case),
        // both go through handleStateChange with different flags. Any other user on a fast
        // connection just has the offline panel hidden. The user type must not be null.
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()), false, false);
        } else {
            String userType = Settings.getUserType(PlusClub.get());
            if (userType.equalsIgnoreCase("VISITOR")) {
                OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true, false, false);
            } else {
                offlineContainer.setVisibility(View.GONE);
            }
        }

        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);

        // A lookup cancelled in onStop is started again.
        if ((getEventById != null && getEventById.isCancelled()) || (loadBranch != null && loadBranch.isCancelled())) {
            // A Future that finished before cancel was called reports isCancelled as false, so
            // completed lookups are not repeated.
            loadData();
        }
    }

    @Override
    public void onStop() {
        // Lookups still running are cancelled here, which lets onStart see them as cancelled and
        // restart them; cancel(true) may also interrupt the running task.
        if (loadBranch != null)
            loadBranch.cancel(true);

        if (getEventById != null)
            getEventById.cancel(true);

        super.onStop();
        // Unregisters the receiver obtained in onStart, so these two calls must stay paired.
        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void changedState(boolean isOnline) {
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, isOnline, false, false);
    }
}
