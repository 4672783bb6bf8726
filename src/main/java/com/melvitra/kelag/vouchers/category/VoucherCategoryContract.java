package com.melvitra.kelag.vouchers.category;

import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

/**
 * Pairs the voucher lists (a category, search results, the near-me list, a branch's vouchers)
 * with their presenter, which also holds the state/district filter.
 */
public interface VoucherCategoryContract {

    interface View extends BaseView<Presenter> {

        void showFilterSelection(boolean showFilter);

        void showVoucherList(List<Voucher> vouchers);

        /**
         * isSearch picks the "nothing found for your search" text.
         */
        void showEmptyView(boolean empty, boolean isSearch);

        void showVouchersForBranchEmptyView(boolean empty, boolean isSearch);

        void showLocationEmptyView(boolean empty);

        void showLoadingError();

        void showLoading(boolean show);

        void showFetchVoucherSuccessful(Voucher voucher);

        void showFetchVoucherFailed();

        void sortByExpires();

        void sortByNew();

        void sortByRelevance();

        void showDistrictSelection(State state, District district);

        void resetFilter();

        void resetDistrictSelection();

        /**
         * Either value may be null when nothing is selected.
         */
        void showSelectedDistrict(State state, District district);

        void setStateData(List<State> states);

        void showLocationData(List<LocationItem> locationItems);

        void showLocationPermissionDeniedError();
    }

    interface Presenter extends BasePresenter<View> {

        void openSearch(int category);

        void openFilter(boolean open);

        void loadCategory(int category, String searchTerm, boolean sortNew, boolean isSortedByRelevance);

        void searchByTitleRelevance(String searchTerm);

        void sortExpires();

        void sortNew();

        void sortRelevance();

        void fetchVoucher(String code);

        void clickedVoucher(Voucher voucher);

        void clickedLocationItem(LocationItem item);

        void showSearchList(List<Voucher> voucherList);

        void setSelectedState(State state);

        void setSelectedDistrict(District district);

        void openDistrictSelection();

        void loadStates();

        void resetDistrictSelection();

        void resetFilter();

        void updateDistrictSelection();

        void loadDataByDistance();

        void loadVouchersForBranch(int branchId);

        void loadDataWithoutDistance();

        void goToProfile();

        /**
         * isLocationServiceEnabled tells whether device location is on at all, apart from the
         * app's permission.
         */
        void goToSettings(Boolean isLocationServiceEnabled);
    }
}
