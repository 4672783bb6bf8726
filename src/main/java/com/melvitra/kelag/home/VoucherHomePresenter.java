/*
 * Presenter for the voucher home screen: it fetches the category lists, the top items and the
 * location-based entries through one shared UseCaseHandler and passes each result to the attached
 * view, while click handlers go straight to PlusClub's navigator. Only one instance is kept for
 * the whole process, so its flags and stored futures outlive any single view. takeView attaches a
 * view and, when the sync state is 0, registers for one sync callback that starts the home, top
 * and location loads; dropView cancels the stored requests and detaches the view. Category lists
 * load one after another, and a favorite change reloads the home lists and the location data.
 */
package com.melvitra.kelag.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.AddToFavorite;
import com.melvitra.kelag.domain.detail.RemoveFromFavorite;
import com.melvitra.kelag.domain.events.GetEventById;
import com.melvitra.kelag.domain.voucher.GetDataByLocation;
import com.melvitra.kelag.domain.voucher.GetTopItems;
import com.melvitra.kelag.domain.voucher.GetVoucherById;
import com.melvitra.kelag.domain.voucher.GetVouchersForCategory;
import com.melvitra.kelag.domain.voucher.SearchAllVouchers;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.KotlinUtils;
import com.melvitra.kelag.utils.LatLng;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.kelag.vouchers.search.SearchVoucherFragment;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

public class VoucherHomePresenter implements VoucherHomeContract.Presenter, SyncObserver {

    private static final String TAG = "VoucherHomePresenter";

    /**
     * Shared instance, created by the first call to get and never reset in this class.
     */
    private static VoucherHomePresenter instance;

    /**
     * Runs every use case here and returns the Future that the fields below keep so a request can
     * be cancelled.
     */
    private final UseCaseHandler useCaseHandler;
    /**
     * Once setInfoHudShown sets this, openInfoHud no longer asks the view for the hud, and because
     * the presenter is shared this holds until the process ends.
     */
    private boolean infoHudShown = false;

    private VoucherHomeContract.View view;

    /**
     * Voucher ids sent with every per-category request; the list is emptied at the start of each
     * home load.
     */
    List<Integer> idsNotToLoad = new ArrayList<>();

    /**
     * Futures of the latest requests of each kind; a new request of the same kind cancels the
     * stored one before replacing it.
     */
    private Future addToFavorite = null;
    private Future removeFromFavorite = null;

    // cancelled in dropView
    private Future getDataByLocation = null;
    private Future getTopItems = null;
    private Future getVoucherById = null;
    private Future getVouchersForCategory = null;
    private Future searchAllVouchers = null;

    /**
     * Guards that turn repeated load calls into no-ops while a request of that kind is running;
     * the success and error callbacks clear them.
     */
    private boolean isAlreadyLoadingHome = false;
    private boolean isAlreadyLoadingTop = false;
    private boolean isAlreadyLoadingLocation = false;

    private VoucherHomePresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    /**
     * The handler argument is only used on the first call; every later call returns the existing
     * presenter whatever handler it passes.
     */
    public static VoucherHomePresenter get(UseCaseHandler useCaseHandler) {
        if (instance == null) {
            instance = new VoucherHomePresenter(useCaseHandler);
        }
        return instance;
    }

    @Override
    public void openInfoHud() {
        if (view == null) {
            return;
        }

        // The view is asked to show the hud only while setInfoHudShown has not been called.
        if (!infoHudShown) {
            view.showInfoHud();
        }
    }

    @Override
    public void setInfoHudShown() {
        infoHudShown = true;
    }

    @Override
    public void loadDataForHome() {

        // A call made while a home load is running does nothing, so the chain is never started
        // twice at once; ids are cleared so this run starts with an empty exclusion list.
        if (!isAlreadyLoadingHome) {

            isAlreadyLoadingHome = true;

            idsNotToLoad.clear();

            // start loading for category 0
            loadDataForCategory(0);
        }
    }

    /**
     * Loads one category and, on success, requests the next, so one call with 0 walks categories 0
     * to 9 in order: 0 and 7 through the all-vouchers search, the rest through the per-category
     * use case. The chain stops after 9 or at the first error. Each callback sets
     * isAlreadyLoadingHome to false, so the flag drops after the first response and not at the end
     * of the chain.
     */
    private void loadDataForCategory(final int catNum) {

        Log.v(TAG, "[loadDataForHome] category: " + CategoryUtil.getStringFromCategory(catNum));

        // With no view attached the guard is released, so a later loadDataForHome can start a new
        // chain.
        if (view == null) {
            isAlreadyLoadingHome = false;
            return;
        }

        if (catNum == 7 || catNum == 0) { // categories 7 and 0 are loaded via the search over all vouchers

            // Within one chain the earlier search has already answered, so this cancel only
            // matters when a new chain starts while an old search is still open.
            if (searchAllVouchers != null) {
                searchAllVouchers.cancel(true);
            }

            SearchAllVouchers.RequestValues requestValues = new SearchAllVouchers.RequestValues();
            // The limit per category comes from CategoryUtil; only category 0 also sorts by
            // creation, category 7 keeps the default order.
            requestValues.limit = CategoryUtil.getLimit(catNum);
            if (catNum == 0) {
                // category 0 is sorted by creation
                requestValues.sortByCreate = true;
            }

            searchAllVouchers = useCaseHandler.execute(new SearchAllVouchers(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<SearchAllVouchers.ResponseValues>() {
                @Override
                public void onSuccess(SearchAllVouchers.ResponseValues response) {
                    isAlreadyLoadingHome = false;
                    Log.v(TAG, "[loadDataForHome] success");
                    if (view == null) {
                        return;
                    }
                    // The list is shown before the next category is requested, so the view
                    // receives the lists in category order.
                    view.showDataForCategory(response.vouchers, catNum);

                    // continue with the next category
                    loadDataForCategory(catNum + 1);
                }

                @Override
                public void onError(SearchAllVouchers.ResponseValues response) {
                    isAlreadyLoadingHome = false;
                    Log.v(TAG, "[loadDataForHome] failed");
                    if (view == null) {
                        return;
                    }
                    view.showLoadingError();
                }
            });
        } else {

            if (getVouchersForCategory != null) {
                getVouchersForCategory.cancel(true);
            }

            GetVouchersForCategory.RequestValues requestValues = new GetVouchersForCategory.RequestValues();
            // Categories 1 to 6, 8 and 9 come here, requested by their name from CategoryUtil
            // together with the current exclusion ids.
            requestValues.category = CategoryUtil.getStringFromCategory(catNum);
            requestValues.idsNotToLoad = idsNotToLoad;
            requestValues.limit = CategoryUtil.getLimit(catNum);

            getVouchersForCategory = useCaseHandler.execute(new GetVouchersForCategory(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetVouchersForCategory.ResponseValues>() {
                @Override
                public void onSuccess(GetVouchersForCategory.ResponseValues response) {
                    isAlreadyLoadingHome = false;
                    if (view == null) {
                        return;
                    }
                    if (catNum == 8) {
                        // delete all not favorite entries from the list
                        view.showDataForCategory(KotlinUtils.INSTANCE.filterVoucherListForFavorites(response.voucherList), catNum);
                    } else {
                        view.showDataForCategory(response.voucherList, catNum);
                    }


                    // Example: after 7 succeeds through the search, 8 runs here and moves on to 9;
                    // when 9 succeeds, 9 < 9 is false and the chain ends.
                    if (catNum < 9) {
                        loadDataForCategory(catNum + 1);
                    }
                }

                @Override
                public void onError(GetVouchersForCategory.ResponseValues response) {
                    // An error ends the chain, so later categories stay unloaded until the next
                    // loadDataForHome.
                    isAlreadyLoadingHome = false;
                    if (view == null) {
                        return;
                    }
                    view.showLoadingError();
                }
            });
        }
    }

    /**
     * Adds the ids of the given vouchers to idsNotToLoad, where they go out with every later
     * per-category request until the next home load clears the list.
     */
    private void addIdsNotToLoad(List<Voucher> list) {
        for (Voucher voucher : list) {
            idsNotToLoad.add(voucher.id);
        }
    }

    @Override
    public void loadVoucherByLocation() {

        if (!isAlreadyLoadingLocation) {

            isAlreadyLoadingLocation = true;

            // Without coarse location permission the view gets an empty list, so the location
            // section shows nothing instead of an error, and the guard is released before
            // returning.
            if (ContextCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // permission is not granted
                if (view != null) {
                    view.showLocationData(new ArrayList<>());
                }
                isAlreadyLoadingLocation = false;
                return;
            }

            if (getDataByLocation != null) {
                getDataByLocation.cancel(true);
            }

            // The request uses the last location stored in Settings, not a new fix, and asks for
            // at most 20 entries.
            LatLng lastLoc = Settings.getLastKnownLocation(PlusClub.get());
            GetDataByLocation.RequestValues requestValues = new GetDataByLocation.RequestValues();
            requestValues.latitude = lastLoc.latitude;
            requestValues.longitude = lastLoc.longitude;
            requestValues.limit = 20;

            // The use case reads both voucher and branch data, so its list can mix the item types
            // that locationClicked tells apart.
            getDataByLocation = useCaseHandler.execute(new GetDataByLocation(PlusClub.get().voucherDataSource(), PlusClub.get().branchDataSource()), requestValues, new UseCase.UseCaseCallback<GetDataByLocation.ResponseValues>() {
                @Override
                public void onSuccess(GetDataByLocation.ResponseValues response) {
                    isAlreadyLoadingLocation = false;
                    if (view == null) {
                        return;
                    }
                    view.showLocationData(response.list);
                }

                @Override
                public void onError(GetDataByLocation.ResponseValues response) {
                    isAlreadyLoadingLocation = false;
                    if (view == null) {
                        return;
                    }
                    // A failure also shows an empty list, while the other loaders show a loading
                    // error.
                    view.showLocationData(new ArrayList<>());
                }
            });
        } else {
            Log.v(TAG, "[loadVoucherByLocation] is already loading");
        }
    }

    @Override
    public void loadTopItems() {

        if (!isAlreadyLoadingTop) {

            isAlreadyLoadingTop = true;

            if (getTopItems != null) {
                getTopItems.cancel(true);
            }

            GetTopItems.RequestValues requestValues = new GetTopItems.RequestValues();
            // The request carries no parameters; the use case reads from both the voucher and the
            // event data source.
            getTopItems = useCaseHandler.execute(new GetTopItems(PlusClub.get().voucherDataSource(), PlusClub.get().eventDataSource()), requestValues, new UseCase.UseCaseCallback<GetTopItems.ResponseValues>() {
                @Override
                public void onSuccess(GetTopItems.ResponseValues response) {
                    isAlreadyLoadingTop = false;
                    if (view == null) {
                        return;
                    }

                    view.showTopItems(response.topItems);
                }

                @Override
                public void onError(GetTopItems.ResponseValues response) {
                    isAlreadyLoadingTop = false;
                    if (view == null) {
                        return;
                    }
                    view.showLoadingError();
                }
            });
        } else {
            Log.v(TAG, "[loadTopItems] is already loading");
        }

    }

    @Override
    public void loadEventById(final int id) {

        GetEventById.RequestValues requestValues = new GetEventById.RequestValues();
        requestValues.id = id;

        // The returned future is not kept, so neither a later call nor dropView cancels this
        // request, and its success callback opens the detail even when no view is attached.
        useCaseHandler.execute(new GetEventById(PlusClub.get().eventDataSource()), requestValues, new UseCase.UseCaseCallback<GetEventById.ResponseValues>() {
            @Override
            public void onSuccess(GetEventById.ResponseValues response) {
                PlusClub.get().navigator().showDetail(null, response.event, null); // must not trigger view
            }

            @Override
            public void onError(GetEventById.ResponseValues response) {
                if (view == null) {
                    return;
                }
                view.showLoadingError();
            }
        });
    }

    @Override
    public void loadVoucherById(final int id) {

        // Only the latest voucher lookup stays active; a second request cancels the first before
        // it can navigate.
        if (getVoucherById != null) {
            getVoucherById.cancel(true);
        }

        GetVoucherById.RequestValues requestValues = new GetVoucherById.RequestValues();
        requestValues.id = id;

        getVoucherById = useCaseHandler.execute(new GetVoucherById(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetVoucherById.ResponseValues>() {
            @Override
            public void onSuccess(GetVoucherById.ResponseValues response) {
                PlusClub.get().navigator().showDetail(response.voucher, null, null); // must not trigger view
            }

            @Override
            public void onError(GetVoucherById.ResponseValues response) {
                if (view == null) {
                    return;
                }
                view.showLoadingError();
            }
        });
    }

    @Override
    public void topEventClicked(Event event) {
        PlusClub.get().navigator().showDetail(null, event, null); // must not trigger view
    }

    @Override
    public void topVoucherClicked(Voucher voucher) {
        PlusClub.get().navigator().showDetail(voucher, null, null); // must not trigger view
    }

    @Override
    public void searchClicked(int categoryNumber) {
        PlusClub.get().navigator().replaceFragment(SearchVoucherFragment.newInstance(categoryNumber, false), "search", true); // must not trigger view
    }

    @Override
    public void voucherClicked(Voucher voucher, int category) {
        PlusClub.get().navigator().showDetail(voucher, null, null); // must not trigger view
    }

    @Override
    public void locationClicked(LocationItem locationItem, int category) {
        // Every type other than 3 opens a detail screen built from the location item itself.
        if (locationItem.type == 3) {
            // clicked on a branch
            PlusClub.get().navigator().showVoucherListForBranch(locationItem.id); // must not trigger view
        } else {
            PlusClub.get().navigator().showDetailFromLocationItem(locationItem); // must not trigger view
        }
    }

    @Override
    public void moreBoxClicked(int category) {

        // Category 11 is the location-based list, so it needs location services and permission
        // before opening.
        if (category == 11) {
            // location based category -> check location settings and permission
            boolean locationSettings = LocationManagerCompat.isLocationEnabled((LocationManager) PlusClub.get().getSystemService(Context.LOCATION_SERVICE));
            boolean locationPermission = ContextCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // Example: location on and permission granted opens the list; location off opens the
            // system location settings whatever the permission; location on but permission missing
            // opens the app's details page. Since this branch is only reached with settings on
            // when permission is missing, the check below always passes there.
            if (locationSettings && locationPermission) {
                // location anyways enabled
                PlusClub.get().navigator().showVoucherList(category, null); // must not trigger view
            } else {
                if (!locationSettings) {
                    // Location settings not enabled -> open location settings
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    PlusClub.get().navigator().startIntent(intent); // must not trigger view
                } else if (ContextCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Permission for location not enabled -> open app settings to enable it
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PlusClub.get().getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PlusClub.get().navigator().startIntent(intent); // must not trigger view
                }
            }
        } else {
            PlusClub.get().navigator().showVoucherList(category, null); // must not trigger view
        }

    }

    @Override
    public void moreTextClicked(int category) {
        // Unlike moreBoxClicked, this opens the list directly, even for category 11, with no
        // location check.
        PlusClub.get().navigator().showVoucherList(category, null); // must not trigger view
    }

    @Override
    public void addVoucherToFavorite(Voucher voucher, final int category) {

        // A null voucher is only logged; the view gets no feedback.
        if (voucher == null) {
            Log.e("HomePresenter", "[addVoucherToFavorite] voucher is null");
            return;
        }

        // not possible while the home data is loading
        if (isAlreadyLoadingHome) {
            if (view != null) {
                view.showWaitForSyncingToFinishMsg();
            }
            return;
        }

        // Only the latest add request keeps running, so only its callbacks can reload the lists or
        // show an error.
        if (addToFavorite != null) {
            addToFavorite.cancel(true);
        }

        AddToFavorite.RequestValues requestValues = new AddToFavorite.RequestValues();
        requestValues.voucher = voucher;

        addToFavorite = useCaseHandler.execute(new AddToFavorite(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<AddToFavorite.ResponseValues>() {
            @Override
            public void onSuccess(AddToFavorite.ResponseValues response) {

                if (view == null) {
                    return;
                }

                // refresh all changed category lists
                loadDataForHome();
                // refresh location data
                loadVoucherByLocation();
            }

            @Override
            public void onError(AddToFavorite.ResponseValues response) {
                if (view == null) {
                    return;
                }

                if (response.errorCode == -10) {
                    // no internet error
                    view.showAddFavoriteOfflineError();
                } else {
                    // general error
                    view.showAddFavoriteFailure();
                }
            }
        });
    }

    @Override
    public void removeVoucherFromFavorite(Voucher voucher, final int category) {

        if (voucher == null) {
            Log.e("HomePresenter", "[addVoucherToFavorite] voucher is null");
            return;
        }

        // not possible while the home data is loading
        if (isAlreadyLoadingHome) {
            if (view != null) {
                view.showWaitForSyncingToFinishMsg();
            }
            return;
        }

        if (removeFromFavorite != null) {
            removeFromFavorite.cancel(true);
        }

        RemoveFromFavorite.RequestValues requestValues = new RemoveFromFavorite.RequestValues();
        // The voucher sent is the result of removing category 8, the list the home chain filters
        // to favorites, from the voucher's categories.
        requestValues.voucher = KotlinUtils.INSTANCE.removeCategoryFromVoucherCategoriesList(voucher, 8);

        removeFromFavorite = useCaseHandler.execute(new RemoveFromFavorite(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<RemoveFromFavorite.ResponseValues>() {
            @Override
            public void onSuccess(RemoveFromFavorite.ResponseValues response) {

                if (view == null) {
                    return;
                }
                // refresh all changed category lists
                loadDataForHome();
                // refresh location data
                loadVoucherByLocation();

            }

            @Override
            public void onError(RemoveFromFavorite.ResponseValues response) {
                if (view == null) {
                    return;
                }

                if (response.errorCode == -10) {
                    // no internet error
                    view.showRemoveFavoriteOfflineError();
                } else {
                    // general error
                    view.showDeleteFavoriteFailure();
                }
            }
        });
    }

    /**
     * Reloads each distinct category named by the voucher, then the given category if it was not
     * among them, then 8 if still missing. Example: names A, A, B where A maps to 2 and B to -1
     * give the set {A, B}, one load of 2, then mCategory 5, then 8. Each call starts its own chain
     * toward later categories and cancels the open request of the same kind.
     */
    private void refreshListsAfterChangingVoucherFavoriteStatus(Voucher voucher, int mCategory) {
        List<String> categoryList = voucher.voucherCategories;
        Set<String> set = new HashSet<>(categoryList);
        ArrayList<Integer> list = new ArrayList<>();
        for (String entry : set) {
            if (CategoryUtil.getCatNumberForCatName(entry) != -1) {
                loadDataForCategory(CategoryUtil.getCatNumberForCatName(entry));
                list.add(CategoryUtil.getCatNumberForCatName(entry));
            }
        }
        if ((!list.contains(mCategory))) {
            loadDataForCategory(mCategory);
        }

        if (!list.contains(8)) {
            // favorites do always refresh
            loadDataForCategory(8);
        }
    }

    @Override
    public void addOrRemoveLocationItemToOrFromFavorites(final LocationItem locationItem, final int category) {
        // Only location items of types 1 and 4 are toggled; other types are ignored with no
        // feedback.
        if (locationItem.type == 1 || locationItem.type == 4) {
            loadVoucherByIdAndAddOrRemoveToOrFromFavorites(locationItem.id, category);
        }
    }

    /**
     * Looks up the voucher by id so the toggle follows its current isFavorite value, then hands it
     * to removeVoucherFromFavorite or addVoucherToFavorite, which apply their own null and loading
     * checks.
     */
    private void loadVoucherByIdAndAddOrRemoveToOrFromFavorites(int id, final int category) {

        if (getVoucherById != null) {
            getVoucherById.cancel(true);
        }

        GetVoucherById.RequestValues requestValues = new GetVoucherById.RequestValues();
        requestValues.id = id;

        // The new future is not stored in getVoucherById, so later lookups and dropView cannot
        // cancel this one, although it did cancel the stored lookup above.
        useCaseHandler.execute(new GetVoucherById(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetVoucherById.ResponseValues>() {
            @Override
            public void onSuccess(GetVoucherById.ResponseValues response) {
                if (response.voucher.isFavorite) {
                    removeVoucherFromFavorite(response.voucher, category);
                } else {
                    addVoucherToFavorite(response.voucher, category);
                }
            }

            @Override
            public void onError(GetVoucherById.ResponseValues response) {
                if (view == null) {
                    return;
                }
                // The add-failure message is shown whichever way the toggle would have gone.
                view.showAddFavoriteFailure();
            }
        });
    }

    @Override
    public void takeView(VoucherHomeContract.View view) {
        // The view is set before registering, so the sync callback can reach it at once.
        this.view = view;

        Log.v(TAG, "[takeView] sync state: "+PlusClub.get().getSyncState());

        // reset the location loading flag
        isAlreadyLoadingLocation = false;

        // Registration only happens in sync state 0; in any other state takeView starts no load
        // itself.
        if (PlusClub.get().getSyncState() == 0) {
            PlusClub.get().addSyncObserver(this);
            syncObserverAdded = true;
        }
    }

    @Override
    public void dropView() {

        // this will trigger cancel of all pending requests

        if (addToFavorite != null) {
            addToFavorite.cancel(true);
        }

        if (removeFromFavorite != null) {
            removeFromFavorite.cancel(true);
        }

        if (getDataByLocation != null) {
            getDataByLocation.cancel(true);
        }

        if (getTopItems != null) {
            getTopItems.cancel(true);
        }

        if (getVoucherById != null) {
            getVoucherById.cancel(true);
        }

        if (getVouchersForCategory != null) {
            getVouchersForCategory.cancel(true);
        }

        if (searchAllVouchers != null) {
            searchAllVouchers.cancel(true);
        }

        // Runs on every drop, whether or not takeView registered the observer.
        PlusClub.get().removeSyncObserver(this);

        // Only the home guard is reset here; takeView resets the location guard, and the top-items
        // guard is left unchanged.
        isAlreadyLoadingHome = false;

        view = null;
    }

    /**
     * True from registration in takeView until the first sync callback, so onSyncStateChanged runs
     * its loads at most once per registration.
     */
    boolean syncObserverAdded = false;

    @Override
    public void onSyncStateChanged() {

        // The observer stays registered after this, but later state changes do nothing until
        // takeView sets the flag again.
        if (syncObserverAdded) {

            // starts the data loading for the category cards
            loadDataForHome();

            // The Handler posts to the looper of the calling thread; top items and location start
            // 500 ms after the category chain has begun.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // starts the data loading for the top items and the location cards
                    loadTopItems();
                    loadVoucherByLocation();
                }
            }, 500);


            Log.v(TAG, "[onSyncStateChanged] sync state: " + PlusClub.get().getSyncState());

            syncObserverAdded = false;
        }
    }
}
