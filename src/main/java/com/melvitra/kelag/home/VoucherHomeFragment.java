/*
 * Builds the voucher home screen: a pager of top items above rows of category containers, each row
 * a ContainerHome wrapping an icon, a title, a "more" view and a RecyclerView. onCreateView binds
 * the views, sets up the connectivity banner, builds the pager and the containers, attaches itself
 * to the presenter and asks for home and location data. The presenter answers through the View
 * callbacks (showDataForCategory, showLocationData, showTopItems), which fill the containers and
 * switch their visibility. Taps on rows and pager items go to the presenter, except voucher taps,
 * which open DetailActivity. A RESULT_RELOAD reply from DetailActivity reloads every category, and
 * the connectivity receiver lives between onStart and onStop.
 */
package com.melvitra.kelag.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.fragments.TopItemPagerFragment;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.ContainerHome;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;
import com.melvitra.kelag.utils.TopItem;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.kelag.vouchers.ui.TopItemPagerAdapter;
import com.melvitra.kelag.vouchers.ui.VoucherHomeAdapter;
import com.melvitra.support.domain.UseCaseHandler;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class VoucherHomeFragment extends Fragment implements VoucherHomeContract.View, TopItemPagerFragment.OnTopItemSelectedListener,
        VoucherHomeAdapter.VoucherSelectedListener, ConnectivityChangedReceiver.OnOnlineOfflineListener {

    private static final String TAG = "VoucherHomeFragment";

    /**
     * Request code for DetailActivity; onActivityResult reloads categories only when this code
     * arrives together with RESULT_RELOAD.
     */
    public final static int REQ_DETAIL = 101;
    public final static int REQ_MORE = 102;
    public final static int RESULT_RELOAD = 1001;

    @BindView(R.id.cat_new)
    View viewContainerNew;
    @BindView(R.id.cat_location)
    View viewContainerLocation;
    @BindView(R.id.cat_enjoyment)
    View viewContainerEnjoyment;
    @BindView(R.id.cat_culture)
    View viewContainerCulture;
    @BindView(R.id.cat_leisure)
    View viewContainerLeisure;
    @BindView(R.id.cat_shopping)
    View viewContainerShopping;
    @BindView(R.id.cat_skiing)
    View viewContainerSkiing;
    @BindView(R.id.cat_sport)
    View viewContainerSport;
    @BindView(R.id.cat_all)
    View viewContainerAll;
    @BindView(R.id.cat_favorite)
    View viewContainerFavorite;
    @BindView(R.id.cat_gifts)
    View viewContainerGifts;

    /**
     * Built by initializeContainerViews from the bound container views; each holds the integer
     * type that showDataForCategory switches on.
     */
    ContainerHome containerNew;
    ContainerHome containerLocation;
    ContainerHome containerEnjoyment;
    ContainerHome containerCulture;
    ContainerHome containerLeisure;
    ContainerHome containerShopping;
    ContainerHome containerSkiing;
    ContainerHome containerSport;
    ContainerHome containerAll;
    ContainerHome containerFavorite;
    ContainerHome containerGifts;

    @BindView(R.id.home_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.home_progress)
    View progressContainer;

    @BindView(R.id.viewpager_top)
    ViewPager viewPager;

    @BindView(R.id.slider_indicators)
    CirclePageIndicator sliderIndicators;

    /**
     * Obtained once per fragment instance; takeView runs in both onCreateView and onResume, and
     * dropView runs in onDestroy.
     */
    private final VoucherHomeContract.Presenter presenter = VoucherHomePresenter.get(UseCaseHandler.getInstance());

    private TopItemPagerAdapter topItemPagerAdapter;

    /**
     * Refreshed in onResume from CategoryUtil.checkForSkiing; while false, case 5 of
     * showDataForCategory hides the skiing row even when it has data.
     */
    boolean showSki = false;
    /**
     * Set by every onActivityResult call; in this class it is read only by the log line in
     * loadDataForCategories.
     */
    boolean isFromActivityResult = false;

    @BindView(R.id.container_offline)
    protected View offlineContainer;
    @BindView(R.id.group_icon)
    protected Group iconGroup;
    @BindView(R.id.image_connection_info)
    ImageView connectionInfoImage;
    @BindView(R.id.info_offline)
    TextView offlineInfo;

    /**
     * Returned by registerListener in onStart and handed back to unregisterReceiver in onStop, so
     * each start is paired with one stop.
     */
    ConnectivityChangedReceiver receiver;

    public static VoucherHomeFragment newInstance() {
        return new VoucherHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_home, container, false);
        // Fills every @BindView field through VoucherHomeFragment_ViewBinding; it must come before
        // setStatusBar and the container setup, which read those fields.
        ButterKnife.bind(this, view);

        setStatusBar();


        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showBottomBar(true);
            }
        }

        setupViewPager();
        // The containers must exist before loadDataForCategories, because the presenter's answers
        // go straight to their setData calls.
        initializeContainerViews();

        presenter.takeView(this);

        loadDataForCategories();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        PlusClub.analytics().screen(getActivity(), "voucher_list");
        if (getActivity() == null)
            return;

        presenter.takeView(this);

        // Runs on every resume, so a location row left with a single item triggers a new location
        // request.
        updateLocationAdapter();
        showSki = CategoryUtil.checkForSkiing();

        // Resets the stored search term to empty each time the screen comes back to the
        // foreground.
        Settings.setSearchTerm(getContext(), "");
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showBottomBar(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.dropView();
    }

    /**
     * Requests location vouchers again only when the location RecyclerView has an adapter holding
     * exactly one item; a null adapter or any other count leaves the row as it is.
     */
    private void updateLocationAdapter() {
        RecyclerView.Adapter ad = containerLocation.getRecyclerView().getAdapter();
        if (ad != null) {
            if (ad.getItemCount() == 1) {
                presenter.loadVoucherByLocation();
            }
        }
    }

    private void initializeContainerViews() {
        // The type numbers 0 to 9 match the case labels of showDataForCategory (0 new through 9
        // gifts); location gets 11 and is filled by showLocationData instead.
        containerNew = initContainer(0, viewContainerNew);
        containerLocation = initContainer(11, viewContainerLocation);
        containerEnjoyment = initContainer(1, viewContainerEnjoyment);
        containerCulture = initContainer(2, viewContainerCulture);
        containerLeisure = initContainer(3, viewContainerLeisure);
        containerShopping = initContainer(4, viewContainerShopping);
        containerSkiing = initContainer(5, viewContainerSkiing);
        containerSport = initContainer(6, viewContainerSport);
        containerAll = initContainer(7, viewContainerAll);
        containerFavorite = initContainer(8, viewContainerFavorite);
        containerGifts = initContainer(9, viewContainerGifts);
    }

    /**
     * Hides each row except location, looks up its child views by fixed ids and wraps them in a
     * ContainerHome tied to the given type.
     */
    private ContainerHome initContainer(int type, View container) {
        // the location container (type 11) is shown right away, all others stay hidden until data arrives
        if (type == 11) {
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
        ImageView categoryIcon = container.findViewById(R.id.category_icon);
        TextView categoryTitle = container.findViewById(R.id.category_title);
        View viewMore = container.findViewById(R.id.view_more);
        RecyclerView recyclerView = container.findViewById(R.id.category_recycler);
        // Passes this fragment, which implements VoucherHomeAdapter.VoucherSelectedListener, along
        // with the type, so row callbacks arrive with their containerType.
        return new ContainerHome(getContext(), type, categoryIcon, categoryTitle, viewMore, recyclerView, this);
    }

    /**
     * Called from onCreateView and again after a RESULT_RELOAD result; asks for all home
     * categories first, then the location row.
     */
    private void loadDataForCategories() {
        Log.v(TAG, "[loadDataForCategories] isFromActivityResult: " + isFromActivityResult);
        presenter.loadDataForHome();

        presenter.loadVoucherByLocation();

    }

    private void setupViewPager() {
        // The child fragment manager makes the pager pages children of this fragment.
        topItemPagerAdapter = new TopItemPagerAdapter(getChildFragmentManager(), this);
        viewPager.setAdapter(topItemPagerAdapter);
        // The indicator reads the pager's adapter, so it is attached only after setAdapter.
        sliderIndicators.setViewPager(viewPager);

        presenter.loadTopItems();
    }

    @Override
    public void onTopItemSelected(TopItem topItem) {
        // Event items load through loadEventById and all others through loadVoucherById; only the
        // event branch first checks that a context exists.
        if (topItem.isEvent) {
            if (getContext() == null)
                return;

            presenter.loadEventById(topItem.id);
        } else {
            presenter.loadVoucherById(topItem.id);
        }
    }

    /**
     * Makes a detached Voucher whose name is the localized "more" string and whose description is
     * empty.
     */
    private Voucher getVoucherMore() {
        Voucher v = new Voucher();
        v.name = getString(R.string.more);
        v.description = "";
        return v;
    }

    @OnClick(R.id.floatingActionButton)
    public void onSearchClicked(View v) {
        // Passes 7, the same type that initializeContainerViews gives to the "all" container.
        presenter.searchClicked(7);
    }

    @Override
    public void onVoucherSelected(Voucher voucher, int containerType) {
        if (getContext() == null || voucher == null)
            return;

        Intent i = new Intent(getActivity(), DetailActivity.class);
        if (voucher != null) {
            i.putExtra("Voucher", voucher);
        }
        // Uses REQ_DETAIL so that the detail screen can answer with RESULT_RELOAD and make
        // onActivityResult reload the categories.
        startActivityForResult(i, REQ_DETAIL);
    }

    @Override
    public void onLocationItemSelected(LocationItem locationItem, int containerType) {
        if (getContext() == null || locationItem == null)
            return;

        presenter.locationClicked(locationItem, containerType);
    }

    @Override
    public void onMoreBoxSelected(int containerType) {
        if (getActivity() == null || getContext() == null)
            return;

        presenter.moreBoxClicked(containerType);
    }

    @Override
    public void onMoreTextSelected(int containerType) {
        if (getActivity() == null || getContext() == null)
            return;

        presenter.moreTextClicked(containerType);
    }

    @Override
    public void onVoucherFavoriteClicked(Voucher voucher, int containerType) {
        // Picks add or remove from the voucher's current isFavorite flag; the presenter gets the
        // voucher unchanged together with the row type.
        if (!voucher.isFavorite)
            presenter.addVoucherToFavorite(voucher, containerType);
        else
            presenter.removeVoucherFromFavorite(voucher, containerType);
    }

    @Override
    public void onLocationItemFavoriteClicked(LocationItem locationItem, int containerType) {
        presenter.addOrRemoveLocationItemToOrFromFavorites(locationItem, containerType);
    }

    @Override
    public void showAddFavoriteOfflineError() {
        Toast.makeText(getActivity(), R.string.add_favorite_offline_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRemoveFavoriteOfflineError() {
        Toast.makeText(getActivity(), R.string.remove_favorite_offline_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAddFavoriteFailure() {
        Toast.makeText(getActivity(), R.string.add_favorite_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDeleteFavoriteFailure() {
        Toast.makeText(getActivity(), R.string.remove_favorite_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before the request code is checked, so any result sets it, not only a reload.
        isFromActivityResult = true;

        if (requestCode == REQ_DETAIL && resultCode == RESULT_RELOAD) {
            loadDataForCategories();
        } else {
            // Results other than REQ_DETAIL with RESULT_RELOAD fall through to the default
            // Fragment handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setStatusBar() {
        // Chooses one of three banner states: offline shows the offline info, online visitors see
        // the icon that leads to the profile, and other online users get no banner; onStart
        // repeats the same choice.
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {

            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()), false, false);

        } else if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            // set icon to plus and open profile
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true, false, false);

        } else {
            // hide control
            offlineContainer.setVisibility(View.GONE);
        }

        // The status bar is made translucent in every branch.
        StatusBarUtils.setTranslucentAndTransparent(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();

        // check if device is currently connected or not ..

        if (!CapabilitiesUtil.isConnectedFast(getContext())) {
            // show offline and open info
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()), false, false);

        } else if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            // set icon to plus and open profile
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true, false, false);

        } else {
            // hide control
            offlineContainer.setVisibility(View.GONE);
        }


        // Registered after the initial banner state is set, so later connectivity changes arrive
        // at changedState.
        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void changedState(boolean isConnected) {
        // Uses the same flags as the offline branch of onStart but passes the reported connection
        // state, whatever the user type is.
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, isConnected, false, false);
    }

    @OnClick(R.id.container_offline)
    public void onClickedOffline() {

        if (getActivity() == null)
            return;

        // Only a connected visitor is sent to the profile; a tap while offline, or by any other
        // user type, does nothing.
        if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR") && CapabilitiesUtil.isConnectedFast(getActivity())) {
            PlusClub.get().navigator().goToProfile();
        }
    }


    @Override
    public void showInfoHud() {
        // Returns before setInfoHudShown, so the presenter's state stays unchanged while the
        // fragment is not visible.
        if (!isVisible()) return;

        // Marked as shown before the dialog opens, whichever button is pressed later; the
        // preference that stops the hud is stored only on yes.
        presenter.setInfoHudShown();

        String title = getString(R.string.voucher_home);
        String msg = getString(R.string.voucher_home_info);

        // Show info hud
        DialogUtil.showInfoDialog(getContext(), title, msg, new DialogUtil.OnDialogClickListener() {
            @Override
            public void onYesClicked() {
                // The dialog can outlive the fragment's attachment, so the context is checked
                // again before it is written.
                if (getContext() == null) return;

                // Set preference to not show the hud again
                Settings.setFirstTimeVoucherOverview(getContext());
            }

            @Override
            public void onNoClicked() {

            }
        });
    }

    @Override
    public void showDataForCategory(List<Voucher> data, int category) {
        // Most categories follow one rule: an empty list hides the row, and otherwise the row gets
        // the data and becomes visible. New (0) and gifts (9) always show and take the data even
        // when it is empty. Unknown numbers do nothing, and the size logging needs a non-null
        // list.
        switch (category) {
            case 0:
                Log.v(TAG, "[NEU] data: " + data.size());
                containerNew.setData(data);
                if (viewContainerNew.getVisibility() != View.VISIBLE) {
                    viewContainerNew.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                Log.v(TAG, "[GENUSS] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerEnjoyment.setVisibility(View.GONE);
                } else {
                    containerEnjoyment.setData(data);
                    if (viewContainerEnjoyment.getVisibility() != View.VISIBLE) {
                        viewContainerEnjoyment.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 2:
                Log.v(TAG, "[KULTUR] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerCulture.setVisibility(View.GONE);
                } else {
                    containerCulture.setData(data);
                    if (viewContainerCulture.getVisibility() != View.VISIBLE) {
                        viewContainerCulture.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 3:
                Log.v(TAG, "[FREIZEIT] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerLeisure.setVisibility(View.GONE);
                } else {
                    containerLeisure.setData(data);
                    if (viewContainerLeisure.getVisibility() != View.VISIBLE) {
                        viewContainerLeisure.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 4:
                Log.v(TAG, "[SHOPPING] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerShopping.setVisibility(View.GONE);
                } else {
                    containerShopping.setData(data);
                    if (viewContainerShopping.getVisibility() != View.VISIBLE) {
                        viewContainerShopping.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 5:
                Log.v(TAG, "[SKIING] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerSkiing.setVisibility(View.GONE);
                } else {
                    if (viewContainerSkiing.getVisibility() != View.VISIBLE) {
                        viewContainerSkiing.setVisibility(View.VISIBLE);
                    }
                    // With showSki false the row is made visible and then set to GONE at once, and
                    // containerSkiing keeps whatever data it had before.
                    if (showSki) {
                        // Set skiing data
                        containerSkiing.setData(data);
                    } else {
                        // Hide skiing
                        viewContainerSkiing.setVisibility(View.GONE);
                    }
                }
                break;

            case 6:
                Log.v(TAG, "[SPORT] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerSport.setVisibility(View.GONE);
                } else {
                    containerSport.setData(data);
                    if (viewContainerSport.getVisibility() != View.VISIBLE) {
                        viewContainerSport.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 7:
                Log.v(TAG, "[ALL] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerAll.setVisibility(View.GONE);
                } else {
                    containerAll.setData(data);
                    if (viewContainerAll.getVisibility() != View.VISIBLE) {
                        viewContainerAll.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 8:
                Log.v(TAG, "[FAVORITEN] data: " + data.size());
                if (data.isEmpty()) {
                    viewContainerFavorite.setVisibility(View.GONE);
                } else {
                    containerFavorite.setData(data);
                    if (viewContainerFavorite.getVisibility() != View.VISIBLE) {
                        viewContainerFavorite.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 9:
                Log.v(TAG, "[GIFT] data: " + data.size());
                if (viewContainerGifts.getVisibility() != View.VISIBLE) {
                    viewContainerGifts.setVisibility(View.VISIBLE);
                }
                containerGifts.setData(data);
                break;

            default:
        }
    }

    @Override
    public void showLocationData(List<LocationItem> data) {
        // Unlike the category rows, the location row is shown even for an empty list.
        if (viewContainerLocation.getVisibility() != View.VISIBLE) {
            viewContainerLocation.setVisibility(View.VISIBLE);
        }
        containerLocation.setLocationData(data);
    }

    @Override
    public void showTopItems(List<TopItem> topItems) {
        Log.v(TAG, "[showTopItems] list: " + topItems.size());
        // Hands the whole list to the pager adapter, which replaces its previous items.
        topItemPagerAdapter.data(topItems);
    }

    @Override
    public void showLoadingError() {
        Toast.makeText(getContext(), getString(R.string.loading_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingView(boolean loading) {
        // The spinner is shown for true and removed from layout (GONE) for false.
        progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Public entry for callers outside this fragment to request the location row again.
     */
    public void loadLocationData() {
        presenter.loadVoucherByLocation();
    }

    @Override
    public void showWaitForSyncingToFinishMsg() {
        Toast.makeText(getContext(), R.string.home_please_wait_for_syncing_to_finish, Toast.LENGTH_SHORT).show();
    }

}
