/*
 * Presenter for a voucher detail screen. It caches the current voucher, event and branch plus the
 * loaded event and branch lists, runs data work through the UseCaseHandler, and pushes results to
 * whichever view is attached. Loading chains forward: loadEvent fetches an event and then its
 * first voucher, and loadVoucher fetches a voucher and then, unless it is redeemed, its events.
 * Each use case kind keeps its Future in its own field, so starting it again cancels the previous
 * run, and dropView cancels them and detaches the view. checkRedeem and checkGiveAway are ordered
 * guard chains that pick the dialog, error or screen to show.
 */
package com.melvitra.kelag.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.AddToFavorite;
import com.melvitra.kelag.domain.detail.GetBitmap;
import com.melvitra.kelag.domain.detail.GiveAway;
import com.melvitra.kelag.domain.detail.LoadBranchById;
import com.melvitra.kelag.domain.detail.LoadBranchesForVoucher;
import com.melvitra.kelag.domain.detail.Redeem;
import com.melvitra.kelag.domain.detail.RemoveFromFavorite;
import com.melvitra.kelag.domain.detail.UpdateVoucher;
import com.melvitra.kelag.domain.events.GetEventById;
import com.melvitra.kelag.domain.events.GetEventsForVoucher;
import com.melvitra.kelag.domain.profile.FetchVoucher;
import com.melvitra.kelag.domain.voucher.GetVoucherById;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.onboarding.OnBoardingActivity;
import com.melvitra.kelag.onboarding.OnBoardingContract;
import com.melvitra.kelag.onboarding.OnBoardingHandler;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.TypeUtil;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Instances come only from get(), and each call creates a fresh presenter. dropView clears only
 * the view, so cached data survives a detach and is replayed by the next takeView.
 */
public class DetailPresenter implements DetailContract.Presenter {

    private static final String TAG = "DetailPresenter";

    private final UseCaseHandler useCaseHandler;
    /**
     * Null while no view is attached. Set by takeView and cleared by dropView; most callbacks
     * check it before touching the screen and drop their result when it is null.
     */
    private DetailContract.View view;

    /**
     * Current detail state. takeView replays these three fields to a newly attached view,
     * redeemVoucher reads event and branch for its request, and resetData sets all three back to
     * null.
     */
    private Voucher voucher;
    private Event event;
    private Branch branch;

    /**
     * events is filled and date-sorted by loadEvents. branches is replaced by the response's own
     * list in loadBranches, so a later resetData clears that list object in place.
     */
    private List<Event> events = new ArrayList<>();
    private List<Branch> branches = new ArrayList<>();

    /**
     * A value of -1 means nothing is selected. The load callbacks raise it to 0 before handing it
     * to the view. resetData is the only code here that sets it back to -1.
     */
    private int selectedEvent = -1;
    private int selectedBranch = -1;

    /**
     * One handle per use case kind. Each is reassigned on every execute, cancelled before the next
     * run of the same kind, and cancelled again in dropView.
     */
    private Future addToFavorite = null;
    private Future getBitmap = null;
    private Future giveAway = null;
    private Future loadBranch = null;
    private Future loadBranchForVoucher = null;
    private Future redeem = null;
    private Future removeFromFavorite = null;
    private Future getEventById = null;
    private Future getEventsForVoucher = null;
    private Future fetchVoucher = null;
    private Future getVoucherById = null;

    private DetailPresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    public static DetailPresenter get(UseCaseHandler useCaseHandler) {
        return new DetailPresenter(useCaseHandler);
    }

    @Override
    public void resetData() {
        voucher = null;
        event = null;
        branch = null;

        events.clear();
        branches.clear();

        selectedEvent = -1;
        selectedBranch = -1;
    }

    @Override
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
        checkIfIntroShouldBeShown();
        if (view != null) {
            view.showVoucherData(voucher);
        }
    }

    /**
     * Keeps the changed voucher, for example a newly chosen branch, and stores it. UpdateVoucher
     * reports nothing back, so the callback stays empty.
     */
    @Override
    public void updateVoucher(Voucher voucher) {
        this.voucher = voucher;

        UpdateVoucher.RequestValues requestValues = new UpdateVoucher.RequestValues();
        requestValues.voucher = voucher;

        // The returned Future is not stored, so dropView and later calls cannot cancel this run.
        useCaseHandler.execute(
                new UpdateVoucher(PlusClub.get().voucherDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<UpdateVoucher.ResponseValues>() {
                    @Override
                    public void onSuccess(UpdateVoucher.ResponseValues response) {
                    }

                    @Override
                    public void onError(UpdateVoucher.ResponseValues response) {
                    }
                });
    }

    @Override
    public void setEvent(Event event) {
        this.event = event;
        if (view != null) {
            view.showEventData(event);
        }
    }

    @Override
    public void setBranch(Branch branch) {
        this.branch = branch;
        if (view != null) {
            view.showBranchData(branch);
        }
    }

    @Override
    public void openInfoHud() {
        view.showInfoHud();
    }

    @Override
    public void loadVoucher(Event event) {
        // An event without voucher ids leaves the presenter and the view unchanged.
        if (event.voucherIds.isEmpty()) {
            return;
        }

        // only the first voucher of the event is loaded
        int id = event.voucherIds.get(0);

        loadVoucher(id);
    }

    @Override
    public void loadVoucher(int id) {
        // Cancels the Future of an earlier lookup, so repeated calls leave only the latest id's
        // request tracked in getVoucherById.
        if (getVoucherById != null) {
            getVoucherById.cancel(true);
        }

        GetVoucherById.RequestValues requestValues = new GetVoucherById.RequestValues();
        requestValues.id = id;

        getVoucherById = useCaseHandler.execute(
                new GetVoucherById(PlusClub.get().voucherDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<GetVoucherById.ResponseValues>() {
                    @Override
                    public void onSuccess(GetVoucherById.ResponseValues response) {

                        if (view == null) {
                            return;
                        }

                        // The field is assigned before the onboarding check because that check
                        // reads it rather than the response.
                        voucher = response.voucher;
                        checkIfIntroShouldBeShown();

                        // Immediately show summary for redeemed vouchers
                        if (voucher.isRedeemedVoucher) {
                            view.showSummary(voucher);
                        } else {
                            view.showVoucherData(response.voucher);

                            // This must follow the assignment above, because loadEvents takes the
                            // voucher id from the field and returns early while the field is null.
                            loadEvents();
                        }
                    }

                    @Override
                    public void onError(GetVoucherById.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        view.showVoucherNullError();
                    }
                });
    }

    @Override
    public void loadEvents() {
        // Precondition: a voucher must be set, since its id is the request key. Without one the
        // call does nothing.
        if (voucher == null) {
            return;
        }

        if (getEventsForVoucher != null) {
            getEventsForVoucher.cancel(true);
        }

        GetEventsForVoucher.RequestValues requestValues = new GetEventsForVoucher.RequestValues();
        requestValues.voucherId = voucher.id;

        getEventsForVoucher = useCaseHandler.execute(
                new GetEventsForVoucher(PlusClub.get().eventDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<GetEventsForVoucher.ResponseValues>() {
                    @Override
                    public void onSuccess(GetEventsForVoucher.ResponseValues response) {
                        // The cache is refreshed before the view check, so checkRedeem later sees
                        // the loaded events even if no view was attached when the result arrived.
                        events.clear();
                        events.addAll(response.list);
                        SortHelper.sortEventsByDate(events);

                        if (view == null) {
                            return;
                        }

                        // Defaults the selection to the first entry. For example, on the first
                        // load selectedEvent goes from -1 to 0, and 0 is also passed when the list
                        // is empty. A value already 0 or above is kept.
                        if (selectedEvent < 0) {
                            selectedEvent = 0;
                        }

                        view.showLoadedEventData(events, selectedEvent);

                    }

                    @Override
                    public void onError(GetEventsForVoucher.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                    }
                });
    }

    @Override
    public void loadEvent(int id) {
        if (getEventById != null) {
            getEventById.cancel(true);
        }

        GetEventById.RequestValues requestValues = new GetEventById.RequestValues();
        requestValues.id = id;

        getEventById = useCaseHandler.execute(
                new GetEventById(PlusClub.get().eventDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<GetEventById.ResponseValues>() {
                    @Override
                    public void onSuccess(GetEventById.ResponseValues response) {
                        // The voucher lookup for the event starts before the view check, so the
                        // chain continues even while detached. The event itself is cached only
                        // when a view is attached.
                        loadVoucher(response.event);

                        if (view == null) {
                            return;
                        }

                        event = response.event;

                        view.showEventData(event);
                    }

                    @Override
                    public void onError(GetEventById.ResponseValues response) {
                    }
                });
    }

    @Override
    public void loadBranches() {
        // Both guards must pass. A null voucher or null branchImportIds skips the request, while
        // an empty id list is still sent.
        if (voucher == null) {
            return;
        }

        if (voucher.branchImportIds == null) {
            return;
        }

        if (loadBranchForVoucher != null) {
            loadBranchForVoucher.cancel(true);
        }

        LoadBranchesForVoucher.RequestValues requestValues = new LoadBranchesForVoucher.RequestValues();
        requestValues.branchImportIds = voucher.branchImportIds;

        loadBranchForVoucher = useCaseHandler.execute(
                new LoadBranchesForVoucher(PlusClub.get().branchDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<LoadBranchesForVoucher.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadBranchesForVoucher.ResponseValues response) {
                        // Replaces the reference rather than copying, and does so before the view
                        // check, so the cache updates even while detached.
                        branches = response.branches;

                        if (view == null) {
                            return;
                        }

                        // Same defaulting rule as for events: -1 becomes 0, and any other value is
                        // kept.
                        if (selectedBranch < 0) {
                            selectedBranch = 0;
                        }

                        view.showLoadedBranchData(branches, selectedBranch);
                    }

                    @Override
                    public void onError(LoadBranchesForVoucher.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                    }
                });
    }

    @Override
    public void loadBranch(int id) {
        // Shares the loadBranch Future with loadBranchById, so a call to either method cancels a
        // pending run started by the other.
        if (loadBranch != null) {
            loadBranch.cancel(true);
        }

        LoadBranchById.RequestValues requestValues = new LoadBranchById.RequestValues();
        requestValues.id = id;

        loadBranch = useCaseHandler.execute(
                new LoadBranchById(PlusClub.get().branchDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<LoadBranchById.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadBranchById.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        // The branch is cached only when a view is attached. A result that arrives
                        // while detached is dropped and not replayed later.
                        branch = response.branch;

                        view.showBranchData(response.branch);
                    }

                    @Override
                    public void onError(LoadBranchById.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        view.showLoadBranchByIdError();
                    }
                });
    }

    @Override
    public void loadBranchById(int id) {
        if (loadBranch != null) {
            loadBranch.cancel(true);
        }

        LoadBranchById.RequestValues requestValues = new LoadBranchById.RequestValues();
        requestValues.id = id;

        loadBranch = useCaseHandler.execute(
                new LoadBranchById(PlusClub.get().branchDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<LoadBranchById.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadBranchById.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        branch = response.branch;

                        view.showBranchData(response.branch);
                    }

                    @Override
                    public void onError(LoadBranchById.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        view.showLoadBranchByIdError();
                    }
                });
    }

    @Override
    public void shareCode() {
        Intent shareCodeIntent = new Intent();
        shareCodeIntent.setAction(android.content.Intent.ACTION_SEND);

        String shareVoucherCodeText = PlusClub.get().getString(
                R.string.share_voucher_code_text,
                Html.fromHtml(voucher.name),
                voucher.voucherCode);

        shareCodeIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareVoucherCodeText);

        String shareVoucherCodeSubject = PlusClub.get().getString(R.string.share_voucher_code_subject);
        shareCodeIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareVoucherCodeSubject);
        shareCodeIntent.setType("text/plain");

        try {
            // Picasso's get() loads the bitmap synchronously on the calling thread and throws
            // IOException on failure. The catch below then leaves the intent text-only.
            Bitmap shareBitmap = Picasso.get().load(voucher.imageDetailUrl).get();

            // The image goes to a fixed cache path, plusclub/image.jpg, which is overwritten on
            // every share. mkdirs is a no-op when the folder already exists.
            File shareFile = new File(PlusClub.get().getCacheDir(), "plusclub");
            shareFile.mkdirs();
            FileOutputStream out = new FileOutputStream(shareFile + "/image.jpg");

            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            // Rebuilds the same path as a File so FileProvider can issue a content URI. The
            // authority string must match a provider declared for the app, or getUriForFile throws
            // IllegalArgumentException, which the IOException catch does not handle.
            File imagePath = new File(PlusClub.get().getCacheDir(), "plusclub");
            File newFile = new File(imagePath, "image.jpg");
            Uri contentUri = FileProvider.getUriForFile(
                    PlusClub.get(),
                    "com.melvitra.kelag.fileprovider",
                    newFile);
            shareCodeIntent.putExtra(android.content.Intent.EXTRA_STREAM, contentUri);
            // The type changes to image/jpeg only after the stream is attached. An IOException
            // before this point leaves the intent as text/plain with no stream.
            shareCodeIntent.setType("image/jpeg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        PlusClub.get().navigator().openChooserIntent(shareCodeIntent, PlusClub.get().getString(R.string.share_voucher_code_chooser_title));
    }

    @Override
    public void shareVoucher() {
        // Sharing needs a voucher with both a name and an image URL. Otherwise the call does
        // nothing and no chooser appears.
        if (voucher != null && !TextUtils.isEmpty(voucher.name) && !TextUtils.isEmpty(voucher.imageDetailUrl)) {
            if (getBitmap != null) {
                getBitmap.cancel(true);
            }

            GetBitmap.RequestValues requestValues = new GetBitmap.RequestValues();
            requestValues.url = voucher.imageDetailUrl;

            getBitmap = useCaseHandler.execute(
                    new GetBitmap(),
                    requestValues,
                    new UseCase.UseCaseCallback<GetBitmap.ResponseValues>() {
                        @Override
                        public void onSuccess(GetBitmap.ResponseValues response) {
                            // Writes the fetched bitmap to the same cache file that shareCode
                            // uses, then shares text plus the image URI. Any exception in this
                            // block is only printed, so no chooser opens in that case.
                            try {
                                Bitmap shareBitmap = response.bitmap;

                                File shareFile = new File(PlusClub.get().getCacheDir(), "plusclub");
                                shareFile.mkdirs();
                                FileOutputStream out = new FileOutputStream(shareFile + "/image.jpg");

                                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.close();

                                File imagePath = new File(PlusClub.get().getCacheDir(), "plusclub");
                                File newFile = new File(imagePath, "image.jpg");
                                Uri contentUri = FileProvider.getUriForFile(
                                        PlusClub.get(),
                                        "com.melvitra.kelag.fileprovider",
                                        newFile);

                                Intent shareIntent = new Intent();
                                shareIntent.setAction(android.content.Intent.ACTION_SEND);
                                // The share text is formatted from the savings amount and the
                                // voucher name, in the order the share_text resource expects.
                                String shareText = PlusClub.get().getString(
                                        R.string.share_text,
                                        voucher.savingsInEuro,
                                        Html.fromHtml(voucher.name));

                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, contentUri);
                                // The type stays text/plain even though an image stream is
                                // attached, unlike shareCode, which switches to image/jpeg.
                                shareIntent.setType("text/plain");

                                PlusClub.get().navigator().openChooserIntent(shareIntent, PlusClub.get().getString(R.string.share_chooser_title));

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(GetBitmap.ResponseValues response) {
                            // If the bitmap cannot be fetched, the voucher is still shared as text
                            // alone, with the same text and chooser title as the success path.
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(android.content.Intent.ACTION_SEND);
                            String shareText = PlusClub.get().getString(
                                    R.string.share_text,
                                    voucher.savingsInEuro,
                                    Html.fromHtml(voucher.name));

                            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                            shareIntent.setType("text/plain");

                            PlusClub.get().navigator().openChooserIntent(shareIntent, PlusClub.get().getString(R.string.share_chooser_title));
                        }
                    });
        }
    }

    @Override
    public void openGetBackDialog() {
        // The get-back dialog needs connectivity. Offline, only an error is shown. checkGiveAway
        // also routes here for vouchers that were already given away.
        if (PlusClub.get().connectivity().isOnline()) {
            view.showGetVoucherBack();
        } else {
            view.showGetBackOfflineError();
        }
    }

    @Override
    public void fetchVoucher(String voucherCode) {
        if (fetchVoucher != null) {
            fetchVoucher.cancel(true);
        }

        FetchVoucher.RequestValues requestValues = new FetchVoucher.RequestValues();
        requestValues.voucherCode = voucherCode;

        // On success the fetched voucher replaces the cached one, and setResultReload is called so
        // the calling screen can refresh. The joker counter goes up only for joker-type vouchers.
        fetchVoucher = useCaseHandler.execute(
                new FetchVoucher(PlusClub.get().voucherDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<FetchVoucher.ResponseValues>() {
                    @Override
                    public void onSuccess(FetchVoucher.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        voucher = response.voucher;

                        if (TypeUtil.isJoker(voucher.voucherType)) {
                            Settings.increaseJokerCount(PlusClub.get());
                        }

                        view.showFetchSuccess();
                        view.setResultReload();
                    }

                    @Override
                    public void onError(FetchVoucher.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        view.showFetchFailure();
                    }
                });
    }

    @Override
    public void redeemVoucher(boolean redeemedOffline) {
        if (redeem != null) {
            redeem.cancel(true);
        }

        Redeem.RequestValues requestValues = new Redeem.RequestValues();
        // The code always comes from the cached voucher. Event and branch ids are added only when
        // those fields are set, and otherwise keep whatever defaults RequestValues gives them.
        requestValues.code = voucher.voucherCode;

        if (event != null) {
            requestValues.eventId = event.eventId;
        }

        if (branch != null) {
            requestValues.branchId = branch.id;
        }

        requestValues.redeemedOffline = redeemedOffline;

        redeem = useCaseHandler.execute(
                new Redeem(PlusClub.get().voucherDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<Redeem.ResponseValues>() {
                    @Override
                    public void onSuccess(Redeem.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        // The profile database is read and written on a separate thread, so the
                        // callback does not wait for it. The thread is neither tracked nor
                        // cancelled by dropView.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // trigger rating popup: if the rating status is still NONE, set it to SHOW_POPUP
                                Profile profile = PlusClub.get().db().profileDao().getProfile();

                                if (profile.ratingStatus.equalsIgnoreCase("NONE")) {
                                    profile.ratingStatus = "SHOW_POPUP";
                                    PlusClub.get().db().profileDao().insertProfile(profile);
                                }
                            }
                        }).start();

                        // The server's voucher replaces the cached one, so the flags checked below
                        // describe the state after redemption.
                        voucher = response.voucher;

                        view.showRedeemSuccessful(voucher);

                        // A top skipass redeemed offline gets its own dialog. It skips both the
                        // joker decrement and the summary.
                        if (voucher.isTopSkipass && voucher.redeemedOffline) {
                            view.showTopSkiPassRedeemOfflineDialog(voucher);
                        } else {
                            // The type is compared with exact case here, and joker vouchers whose
                            // categories contain "Geschenke" do not reduce the counter.
                            if (voucher.voucherType.equals("JOKER")
                                    && !voucher.voucherCategories.contains("Geschenke")) {
                                Settings.decreaseJokerCount(PlusClub.get());
                            }
                            view.showSummary(voucher);
                        }
                    }

                    @Override
                    public void onError(Redeem.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        view.showRedeemFailure();
                    }
                });
    }

    @Override
    public void openGiftInfo() {
        if (view == null) {
            return;
        }

        view.showGiftInfo();
    }

    @Override
    public void checkRedeem() {
        if (view == null) {
            return;
        }

        if (voucher == null) {
            view.showVoucherNullError();
            return;
        }

        if (TextUtils.isEmpty(voucher.voucherCode)) {
            if (Settings.getUserType(PlusClub.get()).equals("VISITOR")) {
                view.showVisitorError();
            } else {
                view.showRedeemNoCodeError();
            }
            return;
        }

        // The expiry is in epoch milliseconds and only a strictly earlier time fails. Because this
        // check comes first, an expired voucher that is also redeemed shows the expired error, not
        // the summary.
        if (voucher.validToInLong < System.currentTimeMillis()) {
            view.showRedeemExpiredError();
            return;
        }

        if (voucher.isRedeemedVoucher) {
            view.showSummary(voucher);
            return;
        }

        if (voucher.isGiveAwayVoucher) {
            view.showGiveAwayNotRedeemable();
            return;
        }

        // VISITOR always stops here. GUEST stops unless the voucher is a gift, and every other
        // user type continues.
        switch (Settings.getUserType(PlusClub.get())) {
            case "VISITOR":
                view.showVisitorError();
                return;
            case "GUEST":
                if (!voucher.isGiftVoucher) {
                    view.showGuestRedeemError();
                    return;
                }
                break;
            default:
                break;
        }

        // A joker with a counter of 0 or below is blocked unless it is a gift voucher. For
        // example, with a count of 0 a non-gift joker shows the no-joker message, while a gift
        // joker continues to the dialogs below.
        if (TypeUtil.isJoker(voucher.voucherType) && Settings.getJokerCount(PlusClub.get()) <= 0 && !voucher.isGiftVoucher) {
            view.showNoJokerLeftToRedeem();
        } else {
            // show top skipass popup
            if (voucher.isTopSkipass) {
                view.showTopSkiPassRedeemDialog(voucher);
            } else if (events.isEmpty()
                    && (voucher.branchImportIds == null || voucher.branchImportIds.isEmpty())) {
                view.showRedeemOfflineDialog();
            } else {
                view.goToRedeemActivity();
            }
        }
    }

    @Override
    public void checkGiveAway() {
        if (view == null) {
            return;
        }

        if (voucher == null) {
            return;
        }

        if (voucher.isTopSkipass) {
            view.showGiveAwayTopSkipassError();
            return;
        }

        // undo give away
        if (voucher.isGiveAwayVoucher) {
            openGetBackDialog();
            return;
        }

        if (TextUtils.isEmpty(voucher.voucherCode)) {
            if (Settings.getUserType(PlusClub.get()).equals("VISITOR")) {
                view.showVisitorError();
            } else {
                view.showGiveAwayNoCodeError();
            }
            return;
        }

        // NO dialog while offline!
        if (!PlusClub.get().connectivity().isOnline()) {
            view.showGiveAwayOfflineError();
            return;
        }

        // Visitors cant give vouchers away
        if (Settings.getUserType(PlusClub.get()).equals("VISITOR")) {
            view.showVisitorError();
            return;
        }

        // guests can only give away gift vouchers
        if (!voucher.isGiftVoucher && Settings.getUserType(PlusClub.get()).equals("GUEST")) {
            view.showGiveAwayGuestError();
            return;
        }

        // Only customers face the joker limit here, and the type comparison ignores case. For
        // example, a customer with a count of 0 holding a "joker" voucher gets the no-joker error.
        if (Settings.getUserType(PlusClub.get()).equals("CUSTOMER")) {
            if (voucher.voucherType.equalsIgnoreCase("JOKER")
                    && Settings.getJokerCount(PlusClub.get()) <= 0) {
                view.showGiveAwayNoJokerError();
                return;
            }
        }

        view.showGiveAwayDialog(voucher.voucherCode);
    }

    @Override
    public void giveAway() {
        if (voucher == null) {
            view.showVoucherNullError();
            return;
        }

        if (giveAway != null) {
            giveAway.cancel(true);
        }

        GiveAway.RequestValues requestValue = new GiveAway.RequestValues();
        requestValue.voucher = voucher;

        giveAway = useCaseHandler.execute(
                new GiveAway(PlusClub.get().voucherDataSource()),
                requestValue,
                new UseCase.UseCaseCallback<GiveAway.ResponseValues>() {
                    @Override
                    public void onSuccess(GiveAway.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        if (voucher.voucherType.equals("JOKER")) {
                            Settings.decreaseJokerCount(PlusClub.get());
                        }
                        view.showGiveAwaySuccess(response.code);
                        view.setResultReload();
                    }

                    @Override
                    public void onError(GiveAway.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        view.showGiveAwayError();
                    }
                });
    }

    @Override
    public void addToFavorite() {
        if (voucher == null) {
            view.showVoucherNullError();
            return;
        }

        if (addToFavorite != null) {
            addToFavorite.cancel(true);
        }

        AddToFavorite.RequestValues requestValues = new AddToFavorite.RequestValues();
        requestValues.voucher = voucher;

        addToFavorite = useCaseHandler.execute(
                new AddToFavorite(PlusClub.get().voucherDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<AddToFavorite.ResponseValues>() {
                    @Override
                    public void onSuccess(AddToFavorite.ResponseValues response) {

                        if (view == null) {
                            return;
                        }

                        // The server's copy replaces the cached voucher, so the view redraws with
                        // the favorite state from the response rather than the local one.
                        voucher = response.voucher;
                        view.showVoucherData(voucher);
                        view.setResultReload();
                    }

                    @Override
                    public void onError(AddToFavorite.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        // check if offline
                        if (response.errorCode == -10) {
                            view.showAddFavoriteOfflineError();
                            return;
                        }

                        // Any error code other than the offline one falls through to the generic
                        // failure message.
                        view.showAddFavoriteFailure();
                    }
                });
    }

    @Override
    public void removeFromFavorite() {
        if (view == null) {
            return;
        }

        if (voucher == null) {
            view.showVoucherNullError();
            return;
        }

        if (removeFromFavorite != null) {
            removeFromFavorite.cancel(true);
        }

        RemoveFromFavorite.RequestValues requestValues = new RemoveFromFavorite.RequestValues();
        requestValues.voucher = voucher;

        removeFromFavorite = useCaseHandler.execute(
                new RemoveFromFavorite(PlusClub.get().voucherDataSource()),
                requestValues,
                new UseCase.UseCaseCallback<RemoveFromFavorite.ResponseValues>() {
                    @Override
                    public void onSuccess(RemoveFromFavorite.ResponseValues response) {

                        if (view == null) {
                            return;
                        }

                        // As with adding a favorite, the response voucher replaces the cached one
                        // before the view is redrawn.
                        voucher = response.voucher;
                        view.showVoucherData(voucher);
                        view.setResultReload();
                    }

                    @Override
                    public void onError(RemoveFromFavorite.ResponseValues response) {
                        if (view == null) {
                            return;
                        }

                        // check if offline
                        if (response.errorCode == -10) {
                            view.showRemoveFavoriteOfflineError();
                            return;
                        }

                        view.showDeleteFavoriteFailure();
                    }
                });
    }

    @Override
    public void goToProfile() {
        PlusClub.get().navigator().goToProfile();
    }

    @Override
    public void takeView(DetailContract.View view) {
        this.view = view;

        if (voucher != null) {
            view.showVoucherData(voucher);
        }

        if (branch != null) {
            view.showBranchData(branch);
        }

        if (event != null) {
            view.showEventData(event);
        }
    }

    /**
     * The branches are tried in order and at most one onboarding screen starts. A joker voucher
     * with both flags set gets the combined screen, a joker with only the joker flag gets the
     * joker screen, and otherwise the redeem flag alone decides.
     */
    private void checkIfIntroShouldBeShown() {
        if (OnBoardingHandler.showOnBoardingJoker()
                && voucher != null
                && TypeUtil.isJoker(voucher.voucherType)
                && OnBoardingHandler.showOnBoardingRedeem()) {
            Bundle bundle = new Bundle();
            bundle.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.REDEEM_AND_JOKER);
            PlusClub.get().navigator().startActivity(OnBoardingActivity.class, bundle);
        } else if (OnBoardingHandler.showOnBoardingJoker()
                && voucher != null
                && TypeUtil.isJoker(voucher.voucherType)) {
            Bundle bundle = new Bundle();
            bundle.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.JOKER);
            PlusClub.get().navigator().startActivity(OnBoardingActivity.class, bundle);
        } else if (OnBoardingHandler.showOnBoardingRedeem()) {
            Bundle bundle = new Bundle();
            bundle.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.REDEEM);
            PlusClub.get().navigator().startActivity(OnBoardingActivity.class, bundle);
        }
    }

    @Override
    public void openInfo() {
        Bundle bundle = new Bundle();
        if (voucher != null && TypeUtil.isJoker(voucher.voucherType)) {
            bundle.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.REDEEM_AND_JOKER);
        } else {
            bundle.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.REDEEM);
        }
        PlusClub.get().navigator().startActivity(OnBoardingActivity.class, bundle);
    }

    // cancel all running use cases and detach the view
    @Override
    public void dropView() {
        if (addToFavorite != null) {
            addToFavorite.cancel(true);
        }

        if (getBitmap != null) {
            getBitmap.cancel(true);
        }

        if (giveAway != null) {
            giveAway.cancel(true);
        }
        if (loadBranch != null) {
            loadBranch.cancel(true);
        }
        if (loadBranchForVoucher != null) {
            loadBranchForVoucher.cancel(true);
        }
        if (redeem != null) {
            redeem.cancel(true);
        }
        if (removeFromFavorite != null) {
            removeFromFavorite.cancel(true);
        }
        if (getEventById != null) {
            getEventById.cancel(true);
        }
        if (getEventsForVoucher != null) {
            getEventsForVoucher.cancel(true);
        }
        if (fetchVoucher != null) {
            fetchVoucher.cancel(true);
        }
        if (getVoucherById != null) {
            getVoucherById.cancel(true);
        }

        // Cached voucher, event, branch and lists are kept for the next takeView. The
        // updateVoucher run is not among the Futures cancelled above because its Future is never
        // stored.
        view = null;
    }
}
