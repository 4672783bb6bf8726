/*
 * Presenter that turns user actions on the voucher category screen into use-case runs and pushes
 * their results to an attached view. Each load method cancels its own earlier Future, builds
 * request values from its arguments plus the stored state and district filter, and starts the use
 * case through the handler. Both callbacks return early when no view is attached; otherwise they
 * switch off loading and show either the data or an error. The filter fields live in a single
 * static instance, so they outlive any one view between takeView and dropView, and dropView
 * cancels every pending task before detaching. Navigation actions go straight to the app navigator
 * without touching the view.
 */
package com.melvitra.kelag.vouchers.category;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.LoadBranchById;
import com.melvitra.kelag.domain.events.GetStates;
import com.melvitra.kelag.domain.profile.FetchVoucher;
import com.melvitra.kelag.domain.voucher.GetDataByLocation;
import com.melvitra.kelag.domain.voucher.GetDataWithoutLocation;
import com.melvitra.kelag.domain.voucher.GetRedeemedVouchers;
import com.melvitra.kelag.domain.voucher.GetVouchersByBranchImportId;
import com.melvitra.kelag.domain.voucher.GetVouchersByRelevance;
import com.melvitra.kelag.domain.voucher.GetVouchersForCategory;
import com.melvitra.kelag.domain.voucher.SearchVoucherByTitleRelevance;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.LatLng;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.kelag.vouchers.search.SearchVoucherFragment;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.List;
import java.util.concurrent.Future;

public class VoucherCategoryPresenter implements VoucherCategoryContract.Presenter {

    private static final String TAG = "VoucherCatPresenter";

    /**
     * One Future per use case, kept so a repeat call of the same load can cancel its earlier run
     * and dropView can cancel all of them; each stays null until its use case first runs.
     */
    private Future loadBranch = null;
    private Future getStates = null;
    private Future fetchVoucher = null;
    private Future getDataByLocation = null;
    private Future getDataWithoutLocation = null;
    private Future getRedeemVouchers = null;
    private Future getVouchersByBranchImportedId = null;
    private Future getVouchersByRelevance = null;
    private Future getVouchersForCategory = null;
    private Future searchVoucherByTitleRelevance = null;

    /**
     * Runs every use case started here; fixed by the first call to get.
     */
    private final UseCaseHandler useCaseHandler;

    /**
     * Current screen, or null when detached; every callback checks it before touching the UI, so
     * results that arrive after dropView are discarded.
     */
    private VoucherCategoryContract.View view;

    /**
     * Shared instance created lazily by get; because it is static, the selected state and district
     * survive from one view to the next.
     */
    private static VoucherCategoryPresenter instance;

    /**
     * Null after a reset; passed as is into the request values of the category, relevance and
     * title searches.
     */
    private State selectedState;

    /**
     * Set independently of selectedState, so a district can stay selected when the state changes.
     */
    private District selectedDistrict;

    private VoucherCategoryPresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    /**
     * Creates the instance on the first call only; later calls return that same instance and do
     * not use their handler argument.
     */
    public static VoucherCategoryPresenter get(UseCaseHandler useCaseHandler) {
        if (instance==null){
            instance = new VoucherCategoryPresenter(useCaseHandler);
        }
        return instance;
    }

    /**
     * Replaces the current fragment with a search fragment for the given category, registered
     * under the tag categorySearch.
     */
    public void openSearch(int category) {
        PlusClub.get().navigator().replaceFragment(SearchVoucherFragment.newInstance(category, true),  "categorySearch", true);
    }

    /**
     * Only forwards the flag to the view; no filter state is changed here.
     */
    @Override
    public void openFilter(boolean open) {
        if (view==null) return;
        view.showFilterSelection(open);
    }

    /**
     * Picks one of three use cases: redeemed vouchers for category 10, otherwise a
     * relevance-sorted or a plain category listing chosen by isSortedByRelevance. sortNew only
     * reaches the plain listing, and searchTerm is not sent for category 10.
     */
    @Override
    public void loadCategory(int category, String searchTerm, boolean sortNew, boolean isSortedByRelevance) {
        if (view==null) return;
        // Loading is switched on before branching, so the callbacks of every path are the ones
        // that switch it off again.
        view.showLoading(true);

        // category 10 lists the redeemed vouchers
        if(category==10) {
            // Only the previous redeemed-voucher task is cancelled here; a running relevance or
            // category load keeps going.
            if (getRedeemVouchers != null)
                getRedeemVouchers.cancel(true);

            GetRedeemedVouchers.RequestValues requestValues = new GetRedeemedVouchers.RequestValues();
            getRedeemVouchers = useCaseHandler.execute(new GetRedeemedVouchers(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetRedeemedVouchers.ResponseValues>() {
                @Override
                public void onSuccess(GetRedeemedVouchers.ResponseValues response) {
                    if (view==null) return;
                    view.showLoading(false);
                    // The second flag is false because this list is never narrowed by a search
                    // term.
                    view.showEmptyView(response.vouchers.isEmpty(), false);
                    view.showVoucherList(response.vouchers);
                }

                @Override
                public void onError(GetRedeemedVouchers.ResponseValues response) {
                    if (view==null) return;
                    view.showLoading(false);
                    view.showLoadingError();
                }
            });
        } else {
            if (isSortedByRelevance) {
                if (getVouchersByRelevance!=null) getVouchersByRelevance.cancel(true);
                GetVouchersByRelevance.RequestValues requestValues = new GetVouchersByRelevance.RequestValues();
                // categories 7 and 0 are not filtered by category
                if (category==7 || category==0) {
                    requestValues.category = "";
                } else {
                    // Any category other than 7 and 0 is turned into its category string by
                    // CategoryUtil, while 7 and 0 send an empty string.
                    requestValues.category = CategoryUtil.getStringFromCategory(category);
                }
                requestValues.searchTerm = searchTerm;
                // The filter fields are read at call time, so a state chosen after this call only
                // applies to the next load.
                requestValues.state = selectedState;
                requestValues.district = selectedDistrict;
                getVouchersByRelevance = useCaseHandler.execute(new GetVouchersByRelevance(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetVouchersByRelevance.ResponseValues>() {
                    @Override
                    public void onSuccess(GetVouchersByRelevance.ResponseValues response) {
                        if (view==null) return;
                        view.showLoading(false);
                        // The second flag is true only when a search term was given: searchTerm
                        // "pizza" with no results gives showEmptyView(true, true), while a null or
                        // empty term gives (true, false).
                        view.showEmptyView(response.voucherList.isEmpty(), !TextUtils.isEmpty(searchTerm));
                        view.showVoucherList(response.voucherList);
                    }

                    @Override
                    public void onError(GetVouchersByRelevance.ResponseValues response) {
                        if (view==null) return;
                        view.showLoading(false);
                        view.showLoadingError();
                    }
                });
            } else {
                // Same request as the relevance branch plus sortByNew, which only this use case
                // receives.
                if (getVouchersForCategory!=null) getVouchersForCategory.cancel(true);
                GetVouchersForCategory.RequestValues requestValues = new GetVouchersForCategory.RequestValues();
                if (category==7 || category==0) {
                    requestValues.category = "";
                } else {
                    requestValues.category = CategoryUtil.getStringFromCategory(category);
                }
                // As in the relevance branch, the search term and both filters are copied
                // unchanged into the request.
                requestValues.searchTerm = searchTerm;
                requestValues.state = selectedState;
                requestValues.district = selectedDistrict;
                requestValues.sortByNew = sortNew;
                getVouchersForCategory = useCaseHandler.execute(new GetVouchersForCategory(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetVouchersForCategory.ResponseValues>() {
                    @Override
                    public void onSuccess(GetVouchersForCategory.ResponseValues response) {
                        if (view==null) return;
                        view.showLoading(false);
                        view.showEmptyView(response.voucherList.isEmpty(), !TextUtils.isEmpty(searchTerm));
                        view.showVoucherList(response.voucherList);
                    }

                    @Override
                    public void onError(GetVouchersForCategory.ResponseValues response) {
                        if (view==null) return;
                        view.showLoading(false);
                        view.showLoadingError();
                    }
                });
            }
        }
    }

    /**
     * Title search across all categories: the category is always empty and sortByNew always true,
     * while the state and district filters still apply.
     */
    @Override
    public void searchByTitleRelevance(String searchTerm) {
        if (view==null) return;
        view.showLoading(true);
        // Cancels only the previous title search, not a running category load.
        if (searchVoucherByTitleRelevance!=null) searchVoucherByTitleRelevance.cancel(true);
        SearchVoucherByTitleRelevance.RequestValues requestValues = new SearchVoucherByTitleRelevance.RequestValues();
        requestValues.category = "";
        requestValues.searchTerm = searchTerm;
        requestValues.state = selectedState;
        requestValues.district = selectedDistrict;
        requestValues.sortByNew = true;

        searchVoucherByTitleRelevance = useCaseHandler.execute(new SearchVoucherByTitleRelevance(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<SearchVoucherByTitleRelevance.ResponseValues>() {
            @Override
            public void onSuccess(SearchVoucherByTitleRelevance.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                // Same empty-view rule as in loadCategory, driven by whether searchTerm is
                // non-empty.
                view.showEmptyView(response.voucherList.isEmpty(), !TextUtils.isEmpty(searchTerm));
                view.showVoucherList(response.voucherList);
            }

            @Override
            public void onError(SearchVoucherByTitleRelevance.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                view.showLoadingError();
            }
        });
    }

    /**
     * The three sort methods only ask the view to reorder what it already shows; no new request is
     * started.
     */
    @Override
    public void sortExpires() {
        if (view==null) return;
        view.sortByExpires();
    }

    @Override
    public void sortNew() {
        if (view==null) return;
        view.sortByNew();
    }

    @Override
    public void sortRelevance() {
        if (view==null) return;
        view.sortByRelevance();
    }

    /**
     * Looks up a voucher by its code; success and failure go to dedicated view methods instead of
     * the list and error views used by the loads.
     */
    @Override
    public void fetchVoucher(String code) {
        if (fetchVoucher!=null) fetchVoucher.cancel(true);
        FetchVoucher.RequestValues requestValues = new FetchVoucher.RequestValues();

        requestValues.voucherCode = code;
        view.showLoading(true);
        fetchVoucher = useCaseHandler.execute(new FetchVoucher(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<FetchVoucher.ResponseValues>() {
            @Override
            public void onSuccess(FetchVoucher.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                view.showFetchVoucherSuccessful(response.voucher);
            }

            @Override
            public void onError(FetchVoucher.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                view.showFetchVoucherFailed();
            }
        });
    }

    /**
     * Opens the voucher detail through the navigator; the two extra arguments are passed as null.
     */
    @Override
    public void clickedVoucher(Voucher v) {
        PlusClub.get().navigator().showDetail(v, null, null);
    }

    @Override
    public void clickedLocationItem(LocationItem item) {
        // type 3 items open the voucher list of the branch
        if (item.type == 3){
            PlusClub.get().navigator().showVoucherListForBranch(item.id);
        } else{
            // Every other item type opens the detail screen built from the item itself.
            PlusClub.get().navigator().showDetailFromLocationItem(item);
        }
    }

    /**
     * Shows a list produced elsewhere without starting a request; the empty flag never reports a
     * search term.
     */
    @Override
    public void showSearchList(List<Voucher> voucherList) {
        if (view==null) return;
        view.showEmptyView(voucherList.isEmpty(), false);
        view.showVoucherList(voucherList);
    }

    /**
     * Changing the state leaves the current district in place; the value is stored before the view
     * check, so it is kept even with no view attached.
     */
    @Override
    public void setSelectedState(State state) {
        selectedState = state;
        if (view==null) return;
        view.showSelectedDistrict(selectedState, selectedDistrict);
    }

    /**
     * Stored before the view check like the state, and then both are sent to the view together.
     */
    @Override
    public void setSelectedDistrict(District district) {
        selectedDistrict = district;
        if (view==null) return;
        view.showSelectedDistrict(selectedState, selectedDistrict);
    }

    /**
     * Opens the selection with the stored values so the view can preselect them.
     */
    @Override
    public void openDistrictSelection() {
        if (view==null) return;
        view.showDistrictSelection(selectedState, selectedDistrict);
    }

    /**
     * Loads the states with isSync false and hands them to the view; a failure is only logged and
     * the view is not told.
     */
    @Override
    public void loadStates() {
        if (getStates!=null) getStates.cancel(true);

        GetStates.RequestValues requestValues = new GetStates.RequestValues();
        requestValues.isSync = false;
        getStates = useCaseHandler.execute(new GetStates(PlusClub.get().stateDataSource()), requestValues, new UseCase.UseCaseCallback<GetStates.ResponseValues>() {
            @Override
            public void onSuccess(GetStates.ResponseValues response) {
                Log.v(TAG, "[getStates] successful");
                if (view==null) return;
                view.setStateData(response.states);
            }

            @Override
            public void onError(GetStates.ResponseValues response) {
                Log.v(TAG, "[getStates] failed!");
            }
        });
    }

    /**
     * Clears both filters before the view check, so the reset also holds for a later view; it
     * differs from resetFilter only in which view reset method is called.
     */
    @Override
    public void resetDistrictSelection() {
        selectedDistrict = null;
        selectedState = null;
        if (view==null) return;
        view.resetDistrictSelection();
        view.showSelectedDistrict(selectedState, selectedDistrict);
    }

    /**
     * Clears the same two fields as resetDistrictSelection, then lets the view reset its own
     * filter controls.
     */
    @Override
    public void resetFilter() {
        selectedDistrict = null;
        selectedState = null;
        if (view==null) return;
        view.resetFilter();
        view.showSelectedDistrict(selectedState, selectedDistrict);
    }

    /**
     * Re-sends the stored selection to the view without changing it.
     */
    @Override
    public void updateDistrictSelection() {
        if (view==null) return;
        view.showSelectedDistrict(selectedState, selectedDistrict);
    }

    /**
     * Requires the coarse location permission: without it the view gets a permission error and
     * loading is never switched on. With it, the last known location from Settings supplies the
     * coordinates, and the result goes to the location list rather than the voucher list.
     */
    @Override
    public void loadDataByDistance() {
        if (view==null) return;
        if (ContextCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            view.showLocationPermissionDeniedError();
            return;
        }
        view.showLoading(true);
        // Cancelled after the permission check, so a denied call leaves an earlier location load
        // running.
        if (getDataByLocation != null) {
            getDataByLocation.cancel(true);
        }
        LatLng loc = Settings.getLastKnownLocation(PlusClub.get());
        GetDataByLocation.RequestValues requestValues = new GetDataByLocation.RequestValues();
        requestValues.latitude = loc.latitude;
        requestValues.longitude = loc.longitude;

        // This use case reads from both the voucher and the branch data sources.
        getDataByLocation = useCaseHandler.execute(new GetDataByLocation(PlusClub.get().voucherDataSource(), PlusClub.get().branchDataSource()), requestValues, new UseCase.UseCaseCallback<GetDataByLocation.ResponseValues>() {
            @Override
            public void onSuccess(GetDataByLocation.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                // The same empty flag drives both the general and the location-specific empty
                // view.
                view.showEmptyView(response.list.isEmpty(), false);
                view.showLocationEmptyView(response.list.isEmpty());
                view.showLocationData(response.list);
            }

            @Override
            public void onError(GetDataByLocation.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                view.showLoadingError();
            }
        });
    }

    /**
     * Two chained steps: the branch is loaded by id, then vouchers are fetched by that branch's
     * import id. Loading is not switched on here, only switched off when a step finishes.
     */
    @Override
    public void loadVouchersForBranch(int branchId) {
        if (loadBranch!=null) loadBranch.cancel(true);
        LoadBranchById.RequestValues requestValues = new LoadBranchById.RequestValues();
        requestValues.id = branchId;
        loadBranch = useCaseHandler.execute(new LoadBranchById(PlusClub.get().branchDataSource()), requestValues, new UseCase.UseCaseCallback<LoadBranchById.ResponseValues>() {
            @Override
            public void onSuccess(LoadBranchById.ResponseValues response) {
                // The second step is cancelled and restarted inside the first step's success, so
                // only the voucher fetch for the newest loaded branch stays active.
                if (getVouchersByBranchImportedId!=null) getVouchersByBranchImportedId.cancel(true);
                final Branch b = response.branch;
                GetVouchersByBranchImportId.RequestValues requestValues = new GetVouchersByBranchImportId.RequestValues();
                // The import id is sent as a decimal string, so 42 becomes "42".
                requestValues.branchImportId = Integer.toString(b.branchImportId);

                getVouchersByBranchImportedId = useCaseHandler.execute(new GetVouchersByBranchImportId(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetVouchersByBranchImportId.ResponseValues>() {
                    @Override
                    public void onSuccess(GetVouchersByBranchImportId.ResponseValues response) {
                        if (view==null) return;
                        // Each voucher gets selectedBranchId set to the loaded branch's id before
                        // the list is handed to the view.
                        for (Voucher v: response.vouchers) {
                            v.selectedBranchId = b.id;
                        }
                        view.showLoading(false);
                        // Uses the branch-specific empty view; its second flag is always false
                        // here.
                        view.showVouchersForBranchEmptyView(response.vouchers.isEmpty(), false);
                        view.showVoucherList(response.vouchers);
                    }

                    @Override
                    public void onError(GetVouchersByBranchImportId.ResponseValues response) {
                        if (view==null) return;
                        view.showLoading(false);
                        view.showLoadingError();
                    }
                });
            }

            // A failed branch lookup never starts the voucher fetch and shows the same error as a
            // failed fetch.
            @Override
            public void onError(LoadBranchById.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                view.showLoadingError();
            }
        });
    }

    /**
     * Loads the location list without coordinates or a permission check; unlike loadDataByDistance
     * it updates neither empty view.
     */
    @Override
    public void loadDataWithoutDistance() {
        if (view==null) return;
        view.showLoading(true);
        if (getDataWithoutLocation != null) {
            getDataWithoutLocation.cancel(true);
        }
        GetDataWithoutLocation.RequestValues requestValues = new GetDataWithoutLocation.RequestValues();

        getDataWithoutLocation = useCaseHandler.execute(new GetDataWithoutLocation(PlusClub.get().voucherDataSource()), requestValues, new UseCase.UseCaseCallback<GetDataWithoutLocation.ResponseValues>() {
            @Override
            public void onSuccess(GetDataWithoutLocation.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                view.showLocationData(response.list);
            }

            @Override
            public void onError(GetDataWithoutLocation.ResponseValues response) {
                if (view==null) return;
                view.showLoading(false);
                view.showLoadingError();
            }
        });
    }

    @Override
    public void goToProfile() {
        PlusClub.get().navigator().goToProfile();
    }

    /**
     * Routes to system settings by case: location services off opens the location source settings;
     * on but coarse permission missing opens this app's details page; on with permission granted
     * does nothing.
     */
    @Override
    public void goToSettings(Boolean isLocationServiceEnabled) {
        if(!isLocationServiceEnabled){
            Intent viewIntent =
                    new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            PlusClub.get().navigator().startIntent(viewIntent);
        } else{
            if (ContextCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", PlusClub.get().getPackageName(), null));
                // The NEW_TASK flag is added only to the app details intent, not to the location
                // settings one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PlusClub.get().navigator().startIntent(intent);
            }
        }
    }

    /**
     * Attaches the view without reloading anything; the stored filters reach it only when a method
     * such as updateDistrictSelection is called.
     */
    @Override
    public void takeView(VoucherCategoryContract.View view) {
        this.view = view;
    }

    /**
     * Cancels every stored task first, then detaches the view; any callback still delivered
     * afterwards finds view null and returns without touching the UI.
     */
    @Override
    public void dropView() {
        if (loadBranch!=null) loadBranch.cancel(true);
        if (getStates!=null) getStates.cancel(true);
        if (fetchVoucher!=null) fetchVoucher.cancel(true);
        if (getDataByLocation!=null) getDataByLocation.cancel(true);
        if (getDataWithoutLocation!=null) getDataWithoutLocation.cancel(true);
        if (getRedeemVouchers!=null) getRedeemVouchers.cancel(true);
        if (getVouchersByBranchImportedId!=null) getVouchersByBranchImportedId.cancel(true);
        if (getVouchersByRelevance!=null) getVouchersByRelevance.cancel(true);
        if (getVouchersForCategory!=null) getVouchersForCategory.cancel(true);
        if (searchVoucherByTitleRelevance!=null) searchVoucherByTitleRelevance.cancel(true);
        view = null;
    }
}
