/*
 * Declares the two sides of the voucher home screen. The presenter takes user actions (favorites,
 * location and voucher taps, more, search and top items, the info hud) and load requests. The view
 * renders locations, top items and per-category voucher lists, along with loading state and error
 * messages. Many calls carry an int category, and showDataForCategory returns vouchers together
 * with one.
 */
package com.melvitra.kelag.home;

import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.TopItem;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

public interface VoucherHomeContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * A single call both adds and removes a location favorite.
         */
        void addOrRemoveLocationItemToOrFromFavorites(LocationItem locationItem, int category);

        void locationClicked(LocationItem item, int category);

        void addVoucherToFavorite(Voucher voucher, int category);

        void moreBoxClicked(int category);

        void voucherClicked(Voucher voucher, int category);

        void loadDataForHome();

        void removeVoucherFromFavorite(Voucher voucher, int category);

        void openInfoHud();

        void setInfoHudShown();

        /**
         * Top items come through showTopItems as one TopItem list, and a tap reaches either the
         * voucher or the event variant.
         */
        void topVoucherClicked(Voucher voucher);
        void topEventClicked(Event event);

        void loadVoucherById(int id);

        void loadEventById(int id);

        void loadVoucherByLocation();

        void loadTopItems();

        void searchClicked(int category);

        void moreTextClicked(int category);
    }

    interface View extends BaseView<Presenter> {

        void showLocationData(List<LocationItem> items);

        void showAddFavoriteFailure();

        void showTopItems(List<TopItem> items);

        void showLoadingError();

        /**
         * Offline cases have their own messages, separate from the general add and delete
         * failures.
         */
        void showAddFavoriteOfflineError();

        void showDataForCategory(List<Voucher> vouchers, int category);

        void showRemoveFavoriteOfflineError();

        /**
         * A view message for asking the user to wait until syncing has finished.
         */
        void showWaitForSyncingToFinishMsg();

        void showInfoHud();

        void showDeleteFavoriteFailure();

        void showLoadingView(boolean isLoading);
    }
}
