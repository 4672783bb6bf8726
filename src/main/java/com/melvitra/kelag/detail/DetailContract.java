/*
 * Declares the two sides of the detail screen's view and presenter split. View lists what the
 * screen can display, mostly one method per outcome or error, and Presenter lists the user actions
 * and data loads that lead to those calls. Each side is typed against the other through
 * BaseView<Presenter> and BasePresenter<View>.
 */
package com.melvitra.kelag.detail;

import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

/**
 * Contract between the detail screen and its presenter. Both interfaces are package-private, so
 * implementations must live in com.melvitra.kelag.detail.
 */
public class DetailContract {

    /**
     * Every method returns void, so the presenter reports each result or failure by calling the
     * matching method here.
     */
    interface View extends BaseView<Presenter> {
        void showLoadedEventData(List<Event> events, int selectedPosition);

        void showLoadedBranchData(List<Branch> branches, int selectedPosition);

        void showEventData(Event event);

        void showBranchData(Branch branch);

        void showVoucherData(Voucher voucher);

        void showVoucherNullError();

        void showGiveAwayContainer(boolean show);

        void showRedeemOfflineDialog();

        void showRedeemFailure();

        void showRedeemNoCodeError();

        void showGiveAwayError();

        void showGiveAwayTopSkipassError();

        void showGiveAwayNoJokerError();

        void showGiveAwayNotRedeemable();

        void showGiveAwayGuestError();

        void showGiveAwayOfflineError();

        void showGiveAwayDialog(String code);

        void showGiveAwayNoCodeError();

        void showGiveAwaySuccess(String voucherCode);

        void showFetchFailure();

        void setResultReload();

        void showFetchSuccess();

        void showVisitorError();

        void showGiftInfo();

        void showTopSkiPassRedeemDialog(Voucher voucher);

        void showTopSkiPassRedeemOfflineDialog(Voucher voucher);

        void showRedeemSuccessful(Voucher voucher);

        void goToRedeemActivity();

        void showNoJokerLeftToRedeem();

        void showAddFavoriteOfflineError();

        void showAddFavoriteFailure();

        void showInfoHud();

        void showDeleteFavoriteFailure();

        void showRemoveFavoriteOfflineError();

        /**
         * Same signature as DetailActivity.showSummary, though DetailActivity does not implement
         * this interface.
         */
        void showSummary(Voucher voucher);

        void showGetBackOfflineError();

        void showGetVoucherBack();

        void showEventListDialog(int eventPosition);

        void showLoadBranchByIdError();

        void showGuestRedeemError();

        void showRedeemExpiredError();

    }

    /**
     * All methods return void; results reach the screen only through View callbacks, never as
     * return values.
     */
    interface Presenter extends BasePresenter<View> {
        void updateVoucher(Voucher voucher);

        void fetchVoucher(String formatedVoucherCode);

        /**
         * loadVoucher is overloaded: this form takes a numeric id, the one further down takes an
         * Event.
         */
        void loadVoucher(int voucherId);

        void loadEvents();

        void loadEvent(int eventId);

        void loadBranches();

        void loadBranch(int branchId);

        void setBranch(Branch branch);

        void setEvent(Event event);

        void setVoucher(Voucher voucher);

        void loadBranchById(int id);

        void loadVoucher(Event event);

        void resetData();

        void shareVoucher();

        void shareCode();

        void openGiftInfo();

        /**
         * The flag is passed in by the caller rather than read from the voucher.
         */
        void redeemVoucher(boolean redeemedOffline);

        void giveAway();

        void checkGiveAway();

        void checkRedeem();

        void goToProfile();

        void addToFavorite();

        void removeFromFavorite();

        void openInfo();

        void openInfoHud();

        void openGetBackDialog();

    }
}
