/*
 * Shows one voucher category as a list, driven by a VoucherCategoryContract presenter. The
 * fragment calls presenter methods to load, sort, filter and fetch, and the presenter calls back
 * into the View methods here, which update the bound views and the VoucherCategoryAdapter.
 * loadData picks one load from the mode fields restored from the arguments: branch mode, category
 * 11 with or without distance, a search term, or a plain category load. The sort flags are shared
 * between the sort callbacks, loadData and showVoucherList. The fragment also listens for
 * connectivity changes between onStart and onStop, and for one sync-state change, which triggers a
 * delayed reload.
 */
package com.melvitra.kelag.vouchers.category;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.detail.DetailActivity;
import com.melvitra.kelag.events.ui.StateAdapter;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.home.VoucherHomeFragment;
import com.melvitra.kelag.network.models.District;
import com.melvitra.kelag.network.models.State;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.MarginItemDecorator;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;
import com.melvitra.kelag.vouchers.VoucherListActivity;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.kelag.vouchers.ui.VoucherCategoryAdapter;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation makes the library generate
 * VoucherCategoryFragmentPermissionsDispatcher, which this class calls for the location
 * permissions. The annotated permission methods must stay non-private so that generated class can
 * call them.
 */
@RuntimePermissions
public class VoucherCategoryFragment extends Fragment implements
    VoucherCategoryContract.View,
    VoucherCategoryAdapter.VoucherClickedListener,
    ConnectivityChangedReceiver.OnOnlineOfflineListener,
    SyncObserver {

  private static final String TAG = VoucherCategoryFragment.class.getSimpleName();

  /**
   * Got from the presenter's static get with the shared use case handler. The view is attached
   * with takeView in onViewCreated and onResume, and detached with dropView in onPause and
   * onDestroy.
   */
  private final VoucherCategoryContract.Presenter presenter = VoucherCategoryPresenter.get(
      UseCaseHandler.getInstance());
  @BindView(R.id.category_recycler)
  RecyclerView recyclerView;

  @BindView(R.id.get_voucher)
  Button btnGetVoucher;

  /**
   * Holds the three sort buttons. setupLayout shows it only when the fragment was not opened from
   * search.
   */
  @BindView(R.id.container_filter_buttons)
  protected View containerFilterButtons;

  /**
   * Filter panel tinted with the category colour. onOptionsItemSelected reads its visibility to
   * decide whether the filter menu item opens or closes it.
   */
  @BindView(R.id.container_filter)
  View containerFilter;

  @BindView(R.id.container_filter_relevance)
  View containerFilterRelevance;

  @BindView(R.id.container_filter_expires)
  View containerFilterExpires;

  @BindView(R.id.container_filter_new)
  View containerFilterNew;

  /**
   * Each sortBy callback shows exactly one of these three borders, next to the active sort button.
   */
  @BindView(R.id.border_relevance)
  View borderFilterRelevance;

  @BindView(R.id.border_soon_expired)
  View borderFilterExpires;

  @BindView(R.id.border_new)
  View borderFilterNew;

  @BindView(R.id.filter_soon_expired)
  Button filterExpires;

  @BindView(R.id.filter_new)
  Button filterNew;

  @BindView(R.id.filter_relevance)
  MaterialButton filterRelevance;

  @BindView(R.id.container_offline)
  protected View offlineContainer;

  @BindView(R.id.info_offline)
  TextView offlineInfo;

  @BindView(R.id.image_connection_info)
  protected ImageView connectionInfoImage;

  @BindView(R.id.group_icon)
  protected Group iconGroup;

  @BindView(R.id.category_progress)
  View progressContainer;

  @BindView(R.id.cat_no_results_found)
  TextView tvNoResults;

  /**
   * Names the current sort. The filter click handlers set it, and setupLayout overrides it for
   * categories 10 and 11.
   */
  @BindView(R.id.tv_list_sort_info)
  protected TextView sortInfoTv;

  @BindView(R.id.category_tv_districts)
  TextView tvDistrict;

  /**
   * setupLayout and every empty view hide this button, except showLocationEmptyView, which shows
   * it when the location list is empty.
   */
  @BindView(R.id.vouchers_load_location_independent)
  Button btnLoadLocationIndependent;

  /**
   * Assigned only in onCreateOptionsMenu. showSelectedDistrict checks it for null before use.
   */
  MenuItem filterIcon;
  /**
   * A new dialog is built every time showDistrictSelection runs with states available.
   */
  Dialog districtDialog;
  VoucherCategoryAdapter voucherCategoryAdapter;
  /**
   * Set in onStart and handed back for unregistering in onStop.
   */
  ConnectivityChangedReceiver receiver;

  /**
   * Stays null until the presenter delivers states to setStateData. showDistrictSelection treats
   * null as "states not loaded yet".
   */
  private StateAdapter stateAdapter;

  /**
   * Several branches test specific values (0, 9, 10, 11) to choose the menu, layout, sorting and
   * the kind of load.
   */
  private int catNum;
  private boolean fromSearch = false;
  private String searchTerm = "";
  /**
   * The lists start sorted new-first. The sortBy callbacks change these flags, and loadData and
   * showVoucherList read them.
   */
  private boolean isSortByRelevance = false;
  private boolean isSortByNew = true;
  private boolean isSortByExpired = false;
  /**
   * Becomes true once showLocationEmptyView reports an empty distance list. From then on, loadData
   * for category 11 loads without distance.
   */
  private boolean isIndependent = false;
  /**
   * Read only when isBranchMode is true, and only the branch factory sets that.
   */
  private int branchId;
  private boolean isBranchMode = false;

  /**
   * Shown for category 11 while coarse location permission is missing, checked in onResume, or
   * after the presenter reports a denied permission.
   */
  @BindView(R.id.action_go_to_settings)
  Button actionGoToSettings;

  /**
   * The system uses this empty constructor to recreate the fragment. The state then comes from the
   * arguments in onCreate.
   */
  public VoucherCategoryFragment() {
  }

  /**
   * This method is used for custom search results
   */
  public static VoucherCategoryFragment newInstance(
      int categoryNum,
      String searchTerm,
      boolean fromSearch
  ) {
    // These values are also kept in the arguments, so a fragment the system recreates through the
    // empty constructor reads them back in onCreate.
    VoucherCategoryFragment categoryFragment = new VoucherCategoryFragment();
    categoryFragment.catNum = categoryNum;
    categoryFragment.searchTerm = searchTerm;
    categoryFragment.fromSearch = fromSearch;
    // buildArguments reads the fields assigned just above, so it must come after them. branchId
    // and isBranchMode go in with their defaults 0 and false.
    categoryFragment.setArguments(categoryFragment.buildArguments());

    return categoryFragment;
  }

  /**
   * This method is used to select all vouchers on screen on which a branch has been selected
   */
  public static VoucherCategoryFragment newInstance(
      int categoryNum,
      int branchId,
      boolean fromSearch
  ) {
    // searchTerm keeps its field default here. isBranchMode makes loadData ignore the category and
    // search fields and call loadVouchersForBranch.
    VoucherCategoryFragment categoryFragment = new VoucherCategoryFragment();
    categoryFragment.catNum = categoryNum;
    categoryFragment.branchId = branchId;
    categoryFragment.isBranchMode = true;
    categoryFragment.fromSearch = fromSearch;
    categoryFragment.setArguments(categoryFragment.buildArguments());

    return categoryFragment;
  }

  /**
   * Packs every mode field under the keys onCreate reads back. The key strings here and in
   * onCreate and setSearchTerm must match.
   */
  private Bundle buildArguments() {
    Bundle args = new Bundle();
    args.putInt("catNum", catNum);
    args.putString("searchTerm", searchTerm);
    args.putBoolean("fromSearch", fromSearch);
    args.putInt("branchId", branchId);
    args.putBoolean("isBranchMode", isBranchMode);
    return args;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is never called for this fragment.
    setHasOptionsMenu(true);
    Bundle args = getArguments();
    if (args != null) {
      // Each read falls back to the field's current value, so a missing key keeps what the factory
      // assigned.
      catNum = args.getInt("catNum", catNum);
      searchTerm = args.getString("searchTerm", searchTerm);
      fromSearch = args.getBoolean("fromSearch", fromSearch);
      branchId = args.getInt("branchId", branchId);
      isBranchMode = args.getBoolean("isBranchMode", isBranchMode);
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    View view = inflater.inflate(R.layout.fragment_voucher_category, container, false);
    // Binding has to happen here, before onViewCreated, onStart and the presenter callbacks touch
    // any bound view.
    ButterKnife.bind(this, view);

    // use the voucher color as status bar color

    StatusBarUtils.setColor(getActivity(), CategoryUtil.getColorResId(catNum));

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The toolbar is shown only when the host is VoucherListActivity. onResume repeats the same
    // check.
    if (getActivity() != null && getActivity() instanceof VoucherListActivity) {
      ((VoucherListActivity) getActivity()).showToolbar(true);
    }

    // The layout and the adapter are set up before takeView and the first load, so the adapter
    // exists before any presenter callback fills it.
    setupLayout();
    setupRecyclerView();

    presenter.takeView(this);
    // The states come back through setStateData. showDistrictSelection needs them later to build
    // its dialog.
    presenter.loadStates();

    if (catNum == 11) {
      // Check permission for location category
      // check permission calls loadData on success
      tvNoResults.setText(getString(R.string.location_disabled));
      VoucherCategoryFragmentPermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    } else {
      loadData();
    }

    Log.v(TAG, "[takeView] sync state: " + PlusClub.get().getSyncState());

    // The fragment registers as a sync observer only while the sync state is 0. onPause removes it
    // and onResume adds it again while the sync is still running.
    if (PlusClub.get().getSyncState() == 0) {
      PlusClub.get().addSyncObserver(this);
      // Reset so that the first sync-state change after registering triggers the delayed reload in
      // onSyncStateChanged.
      isSyncDone = false;
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Detached on pause and attached again by takeView in onResume.
    presenter.dropView();
    PlusClub.get().removeSyncObserver(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_category_list, menu);
    filterIcon = menu.findItem(R.id.menu_filter);

    //hide filter for the all, redeemed and location categories and in branch mode
    if (catNum == 0
        || catNum == 10
        || catNum == 11
        || isBranchMode
    ) {
      filterIcon.setVisible(false);
    }

    //hide search for the redeemed and location categories and in branch mode
    if (catNum == 10 || catNum == 11 || isBranchMode) {
      MenuItem filterSearch = menu.findItem(R.id.menu_search);
      filterSearch.setVisible(false);

    }

    // Runs once the menu exists, so showSelectedDistrict can set the filled filter icon when a
    // state or district is selected.
    presenter.updateDistrictSelection();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // reset district selection & filter text color
        resetFilter();
        getActivity().onBackPressed();
        break;
      case R.id.menu_filter:
        // Asks to open the panel when it is hidden and to close it otherwise. The presenter
        // answers through showFilterSelection.
        boolean open = containerFilter.getVisibility() == View.GONE;
        presenter.openFilter(open);
        return true;
      case R.id.menu_search:
        presenter.openSearch(catNum);
        return true;
      default:
        break;
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();

    //analytics screen display redeemed_voucher_list category
    if (catNum == 10) {
      PlusClub.analytics().screen(getActivity(), "redeemed_voucher_list");
    }

    presenter.takeView(this);
    // Registers again only while the sync is still running and its change has not yet been
    // handled. This mirrors the removal in onPause.
    if (PlusClub.get().getSyncState() == 0 && !isSyncDone) {
      PlusClub.get().addSyncObserver(this);
    }
    if (getActivity() != null && getActivity() instanceof VoucherListActivity) {
      ((VoucherListActivity) getActivity()).showToolbar(true);
    }

    //sort by new
    if (catNum != 0
        && catNum != 10
        && catNum != 11
    ) {
      // Requests new-first sorting on every resume for categories other than 0, 10 and 11.
      // getView() is passed only to fit the click handler's signature, which does not use its
      // argument.
      onFilterNewClicked(getView());
    }

    presenter.updateDistrictSelection();

    // Only the coarse permission is checked, with the application context, to decide whether
    // category 11 shows the settings button.
    if (ContextCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && catNum == 11) {
      actionGoToSettings.setVisibility(View.VISIBLE);
    } else {
      actionGoToSettings.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    presenter.dropView();
  }

  public void setSearchTerm(String searchTerm) {
    // Also written into the arguments, so a recreated fragment restores the new term in onCreate.
    this.searchTerm = searchTerm;
    if (getArguments() != null) {
      getArguments().putString("searchTerm", searchTerm);
    }
  }

  /**
   * The dispatcher calls this once both location permissions are held.
   */
  @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
  protected void checkPermission() {
    loadData();
  }

  /**
   * Denial and never-ask-again also end in loadData, so the list loads whatever the permission
   * outcome.
   */
  @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
  protected void permissionDenied() {
    loadData();
  }

  @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
  protected void neverAskAgain() {
    loadData();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
    // Hands the result to the generated dispatcher, which calls checkPermission, permissionDenied
    // or neverAskAgain.
    VoucherCategoryFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  private void setupRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(getContext(),
        LinearLayoutManager.VERTICAL,
        false);

    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(new MarginItemDecorator(0, 0, 0, 0));

    // This is the only adapter instance. showVoucherList, showLocationData and the sort callbacks
    // all feed it.
    voucherCategoryAdapter = new VoucherCategoryAdapter(catNum, this);

    recyclerView.setAdapter(voucherCategoryAdapter);
  }

  /**
   * Branch mode takes priority over everything else. Category 11 loads by distance until
   * isIndependent is set, a search loads by the term's relevance, and anything else loads the
   * category. Example: catNum 0 with isSortByNew false still passes true as the new-first flag,
   * because of the catNum == 0 check.
   */
  private void loadData() {
    if (isBranchMode) {
      presenter.loadVouchersForBranch(branchId);
    } else {
      if (catNum == 11) {
        if (isIndependent) {
          presenter.loadDataWithoutDistance();
        } else {
          presenter.loadDataByDistance();
        }
      } else if (fromSearch) {
        presenter.searchByTitleRelevance(searchTerm);
      } else {
        presenter.loadCategory(catNum, searchTerm, isSortByNew
            || catNum == 0, isSortByRelevance);
      }
    }
  }


  ////////////////// CALLBACKS ///////////////////


  @OnClick(R.id.filter_soon_expired)
  public void onFilterExpiresClicked(View view) {
    // This only asks the presenter. The flags and button states change in the sortByExpires
    // callback.
    presenter.sortExpires();
    sortInfoTv.setText(getString(R.string.sort_info_expire));
  }

  @OnClick(R.id.filter_new)
  public void onFilterNewClicked(View view) {
    presenter.sortNew();
    sortInfoTv.setText(getString(R.string.sort_info_new));
  }

  @OnClick(R.id.filter_relevance)
  public void onFilterRelevanceClicked(View view) {
    presenter.sortRelevance();
    sortInfoTv.setText(getString(R.string.sort_info_relevance));
  }

  @OnClick(R.id.get_voucher)
  protected void onClickedGetVoucher(View v) {

    // When offline, only a long toast is shown and no dialog opens.
    if (PlusClub.get().connectivity().isOnline()) {

      // Users of type VISITOR get a yes/no dialog instead of the code dialog. Its second button
      // leads to the profile.
      if (Settings.getUserType(getContext()).equals("VISITOR")) {
        DialogUtil.showYesNoDialog(getContext(),
            getString(R.string.detail_error_visitor_title),
            getString(R.string.detail_error_visitor),
            getString(R.string.ok),
            getString(R.string.go_to_detail),
            new DialogUtil.OnDialogClickListener() {
              @Override
              public void onYesClicked() {
                // nothing to do here
              }

              @Override
              public void onNoClicked() {
                presenter.goToProfile();
              }
            });
      } else {
        // Everyone else gets a code entry dialog. Both the keyboard action and the fetch button
        // end in fetchVoucher.
        final Dialog dialog = new Dialog(getContext());
        // requestFeature must be called before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fetch);
        dialog.setTitle("Code");
        final EditText code = dialog
            .findViewById(R.id.dialog_edit_code);
        code.setOnEditorActionListener(new TextView.OnEditorActionListener() {

          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Accepts the search or done IME action, or a hardware Enter key-down. The null check
            // handles IME actions that arrive without a key event.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || ((event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))) {

              // Here v is the edit field itself, so fetchVoucher reads the typed code from it.
              fetchVoucher(v, dialog);

              return true;
            } else {
              return false;
            }
          }
        });

        TextView ok = dialog.findViewById(R.id.dialog_btn_fetch);
        ok.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Passes the edit field, not the clicked button, because fetchVoucher reads the text
            // of the view it is given.
            fetchVoucher(code, dialog);
          }
        });

        dialog.show();
      }
    } else {
      Toast.makeText(getContext(), "Sie müssen online sein, um einen Gutschein zu holen", Toast.LENGTH_LONG).show();
    }
  }

  @OnClick(R.id.category_container_districts)
  protected void onClickedDistricts(View view) {
    presenter.openDistrictSelection();
  }

  @OnClick(R.id.cat_reset_btn_districts)
  protected void onClickedResetFilter(View view) {
    presenter.resetFilter();
  }

  private void fetchVoucher(TextView v, Dialog dialog) {
    // The trimmed input must be non-empty. Only then does the dialog close, so a blank entry
    // leaves it open and shows an error toast.
    if (!v.getText().toString().trim().isEmpty()) {
      String qrCode = v.getText().toString().trim();
      presenter.fetchVoucher(qrCode);
      dialog.dismiss();
    } else {
      Toast.makeText(getContext(), "Falsche Eingabe", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onVoucherClicked(Voucher voucher) {
    if (getActivity() == null) return;

    Intent i = new Intent(getActivity(), DetailActivity.class);
    // A null voucher still opens DetailActivity, just without extras.
    if (voucher != null) {

      if (!TextUtils.isEmpty(voucher.eventIdentifier)) {
        i.putExtra("selected Event", voucher.eventIdentifier);
      }

      i.putExtra("Voucher", voucher);
    }

    // REQ_DETAIL is the request code that onActivityResult matches when deciding whether to
    // reload.
    getActivity().startActivityForResult(i, VoucherHomeFragment.REQ_DETAIL);
  }

  @Override
  public void onLocationItemClicked(LocationItem item) {
    presenter.clickedLocationItem(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    if (getActivity() == null) return;

    // Both checks can run. An empty list that comes back with RESULT_RELOAD calls loadData twice.
    if (voucherCategoryAdapter.getItemCount() == 0) {
      //reload data if there are no vouchers in the list
      loadData();
    }

    // voucher_used
    if (requestCode == VoucherHomeFragment.REQ_DETAIL && resultCode == VoucherHomeFragment.RESULT_RELOAD) {
      //reload data on returning
      loadData();

      // Passes RESULT_RELOAD on to this activity's own caller, so that screen can refresh too.
      getActivity().setResult(VoucherHomeFragment.RESULT_RELOAD);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }


  ////////////////// LAYOUT ////////////////////////


  private void setupLayout() {

    // Uses the same colour resource as the status bar set in onCreateView.
    containerFilter.setBackgroundColor(ContextCompat
        .getColor(getContext(), CategoryUtil.getColorResId(this.catNum)));

    //hide the filter container unless coming from search
    if (!fromSearch) {
      containerFilter.setVisibility(View.GONE);
    }

    // Categories 10 and 11 replace the sort text: showVoucherList orders category 10 by redemption
    // date, and category 11 loads by distance.
    if (catNum == 10) {
      sortInfoTv.setText(getString(R.string.sort_info_redeemed));
    }

    if (catNum == 11) {
      sortInfoTv.setText(getString(R.string.sort_info_distance));
    }

    // set the color for the filter buttons
    if (!fromSearch) {
      containerFilterButtons.setVisibility(View.VISIBLE);

      filterExpires.setTextColor(ContextCompat.getColor(getContext(), CategoryUtil.getColorResId(catNum)));
      filterNew.setTextColor(ContextCompat.getColor(getContext(), CategoryUtil.getColorResId(catNum)));
      filterRelevance.setTextColor(ContextCompat.getColor(getContext(), CategoryUtil.getColorResId(catNum)));
    } else {
      containerFilterButtons.setVisibility(View.GONE);
    }

    // hide offline container.
    // it will be shown in case of offline
    offlineContainer.setVisibility(View.GONE);

    //controlled showing of the fetch voucher button
    if (catNum == 9) {
      // The fetch-by-code button appears only for category 9.
      btnGetVoucher.setVisibility(View.VISIBLE);
    } else {
      btnGetVoucher.setVisibility(View.GONE);
    }

    btnLoadLocationIndependent.setVisibility(View.GONE);
  }


  ////////////////// CONNECTIVITY ////////////////


  @Override
  public void onStart() {
    super.onStart();

    // A slow or missing connection always shows the offline state. On a fast connection, only
    // visitors get the banner, and for everyone else it is hidden.
    if (!CapabilitiesUtil.isConnectedFast(getContext())) {
      OnlineOfflineUtil.handleStateChange(getActivity(),
          offlineContainer,
          offlineInfo,
          iconGroup,
          connectionInfoImage,
          true,
          CapabilitiesUtil.isConnectedFast(getContext()), false, false);
    } else {
      // we only handle state for visitors
      if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
        OnlineOfflineUtil.handleStateChange(getActivity(),
            offlineContainer,
            offlineInfo,
            iconGroup,
            connectionInfoImage,
            false,
            true,
            false,
            false);
      } else {
        offlineContainer.setVisibility(View.GONE);
      }
    }

    // Registered on every start and unregistered in onStop, so changedState fires only while the
    // fragment is started.
    receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
  }

  @Override
  public void onStop() {
    super.onStop();

    OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
  }

  @Override
  public void changedState(boolean isOnline) {
    // Same call as the slow-connection branch of onStart, but with the online flag reported by the
    // receiver.
    OnlineOfflineUtil.handleStateChange(getActivity(),
        offlineContainer,
        offlineInfo,
        iconGroup,
        connectionInfoImage,
        true,
        isOnline, false, false);
  }

  @OnClick(R.id.container_offline)
  public void onClickedOffline() {
    // user is visitor and online - open profile
    if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")
        && CapabilitiesUtil.isConnectedFast(getActivity())) {
      // The banner click does something only for a visitor on a fast connection.
      PlusClub.get().navigator().goToProfile();
    }
  }


  ////////////////// DISPLAY DATA ////////////////


  @Override
  public void showFilterSelection(boolean showFilter) {
    containerFilter.setVisibility(showFilter ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showVoucherList(List<Voucher> vouchers) {

    // Search results keep the order they arrive in. For other lists the sorts run in sequence, so
    // the last one applied decides the order. Example: category 10 with isSortByNew true is sorted
    // by created date first, then by redeemed date.
    if (!fromSearch) {
      if (isSortByExpired) {
        SortHelper.sortVoucherByValidDate(vouchers);
      }

      if (catNum == 0 || isSortByNew) {
        SortHelper.sortVoucherByCreatedDate(vouchers);
      }

      if (catNum == 10) {
        SortHelper.sortVoucherByRedeemedDate(vouchers);
        // Besides getting the list pre-sorted, the adapter is also put into REDEEMED mode.
        voucherCategoryAdapter.sortData(VoucherCategoryAdapter.Sort.REDEEMED);
      }
    }

    voucherCategoryAdapter.setData(vouchers, !fromSearch);
  }

  @Override
  public void showEmptyView(boolean empty, boolean isSearch) {
    tvNoResults.setText(getString(isSearch ? R.string.no_results_found_with_search : R.string.no_results_found));
    tvNoResults.setVisibility(empty ? View.VISIBLE : View.GONE);
    btnLoadLocationIndependent.setVisibility(View.GONE);
  }

  @Override
  public void showVouchersForBranchEmptyView(boolean empty, boolean isSearch) {
    tvNoResults.setText(getString(isSearch ? R.string.no_results_found_with_search : R.string.no_vouchers_for_branch_found));
    tvNoResults.setVisibility(empty ? View.VISIBLE : View.GONE);
    btnLoadLocationIndependent.setVisibility(View.GONE);
  }

  @Override
  public void showLocationEmptyView(boolean empty) {
    tvNoResults.setText(getString(R.string.no_location_results_found));
    tvNoResults.setVisibility(empty ? View.VISIBLE : View.GONE);
    // Only the location empty view shows the location-independent button.
    btnLoadLocationIndependent.setVisibility(empty ? View.VISIBLE : View.GONE);

    // An empty distance list switches to location-independent loading for good. isIndependent
    // stays true, so every later loadData for category 11 calls loadDataWithoutDistance.
    if (empty) {
      isIndependent = true;
      presenter.loadDataWithoutDistance();
    }
  }

  @Override
  public void showLoadingError() {
    Toast.makeText(getContext(), getString(R.string.loading_error), Toast.LENGTH_LONG).show();
  }

  @Override
  public void showLoading(boolean show) {
    progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showFetchVoucherSuccessful(Voucher voucher) {
    if (getActivity() == null) return;

    // RESULT_RELOAD is the same value onActivityResult treats as "voucher used". It tells the host's
    // caller to refresh.
    getActivity().setResult(VoucherHomeFragment.RESULT_RELOAD);

    Toast.makeText(getActivity(), getString(R.string.fetch_voucher_success), Toast.LENGTH_LONG).show();
    Log.v(TAG, "[onFetchVoucher] fetched voucher: " + voucher.name + " categories : " + voucher.voucherCategories.size());

    // The fetched voucher then goes to the presenter as if the user had clicked it.
    presenter.clickedVoucher(voucher);
  }

  @Override
  public void showFetchVoucherFailed() {
    Toast.makeText(getActivity(), getString(R.string.fetch_voucher_failed), Toast.LENGTH_LONG).show();
  }

  @Override
  public void sortByExpires() {
    //updatefilter indicators to show which filter was used
    isSortByExpired = true;
    isSortByNew = false;

    //reload data without relevance sorting
    if (isSortByRelevance) {
      isSortByRelevance = false;
      loadData();
    }

    // Sorts the rows already in the adapter. If a reload started above, showVoucherList applies
    // the expiry sort again when the new list arrives.
    voucherCategoryAdapter.sortData(VoucherCategoryAdapter.Sort.EXPIRE);

    // The active button is drawn at half alpha with its border shown, and the other two go back to
    // full alpha with borders hidden. sortByNew and sortByRelevance follow the same pattern.
    filterNew.setAlpha(1);
    borderFilterNew.setVisibility(View.GONE);
    filterRelevance.setAlpha(1);
    borderFilterRelevance.setVisibility(View.GONE);
    filterExpires.setAlpha(0.5f);
    borderFilterExpires.setVisibility(View.VISIBLE);
  }

  @Override
  public void sortByNew() {
    isSortByExpired = false;
    isSortByNew = true;

    //reload data without relevance sorting
    if (isSortByRelevance) {
      isSortByRelevance = false;
      loadData();
    }

    voucherCategoryAdapter.sortData(VoucherCategoryAdapter.Sort.NEW);

    filterNew.setAlpha(0.5f);
    borderFilterNew.setVisibility(View.VISIBLE);
    filterExpires.setAlpha(1);
    borderFilterExpires.setVisibility(View.GONE);
    filterRelevance.setAlpha(1);
    borderFilterRelevance.setVisibility(View.GONE);
  }

  @Override
  public void sortByRelevance() {
    // This callback always reloads, unlike the other two, because loadData passes
    // isSortByRelevance to the category load. isSortByNew and isSortByExpired are left as they
    // are.
    isSortByRelevance = true;

    //reload data by relevance
    loadData();

    voucherCategoryAdapter.sortData(VoucherCategoryAdapter.Sort.RELEVANCE);

    filterNew.setAlpha(1);
    borderFilterNew.setVisibility(View.GONE);
    filterExpires.setAlpha(1);
    borderFilterExpires.setVisibility(View.GONE);
    filterRelevance.setAlpha(0.5f);
    borderFilterRelevance.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDistrictSelection(State state, District district) {
    // The dialog cannot be built without states, so they are requested again and a toast is shown
    // instead.
    if (stateAdapter == null) {
      presenter.loadStates();
      Toast.makeText(getContext(), getString(R.string.district_selection_no_data), Toast.LENGTH_LONG).show();
    } else {
      // Preselects the state and district passed in, then shows them in the dialog.
      stateAdapter.setStateSelected(state);
      stateAdapter.setDistrictSelected(district);

      districtDialog = new Dialog(getContext());
      districtDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      districtDialog.setContentView(R.layout.dialog_states);

      RecyclerView districtList = districtDialog
          .findViewById(R.id.state_rv_districts);

      districtList.setAdapter(stateAdapter);
      districtList.setLayoutManager(new LinearLayoutManager(getActivity(),
          LinearLayoutManager.VERTICAL,
          false));

      districtDialog.findViewById(R.id.dialog_states_select)
          .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The adapter's selected state reaches the presenter before loadData runs, so the
              // reload comes after the presenter has it.
              presenter.setSelectedState(stateAdapter.getSelectedState());
              loadData();
              districtDialog.dismiss();
            }
          });

      districtDialog.show();
    }
  }

  @Override
  public void resetFilter() {
    // Clears the presenter's selection, reloads, then sets the plain icon again.
    // showSelectedDistrict is the only place that sets the filled icon.
    presenter.resetDistrictSelection();

    //reload the vouchers
    loadData();

    //remove filter indicator from action bar icon
    filterIcon.setIcon(R.drawable.ic_filter);
  }

  @Override
  public void resetDistrictSelection() {
    if (stateAdapter != null) {
      stateAdapter.resetSelections(null, null);
    }
  }

  @Override
  public void showSelectedDistrict(State state, District district) {
    // The label falls back in order: district with a state suffix, then the state alone, then a
    // hint. Example: with both set, the text is the district name followed by the formatted state
    // string.
    if (district != null) {
      StringBuilder selectedDistrict = new StringBuilder(district.name);
      if (state != null) {
        selectedDistrict.append(getString(R.string.district_state_representation,
            state.name));
      }
      tvDistrict.setText(selectedDistrict.toString());
    } else if (state != null) {
      tvDistrict.setText(state.name);
    } else {
      tvDistrict.setText(getString(R.string.event_district_hint));
    }

    //display filter indicator on options menu
    if (filterIcon != null && (state != null || district != null)) {
      filterIcon.setIcon(R.drawable.ic_filter_filled);
    }
  }

  @Override
  public void setStateData(List<State> states) {
    // Each call creates a fresh adapter, so earlier selections are dropped whenever states are
    // delivered again.
    stateAdapter = new StateAdapter();
    stateAdapter.setData(states);
  }

  @Override
  public void showLocationData(List<LocationItem> locationItems) {
    Log.v(TAG, "[showLocationData] locationItems loaded");
    voucherCategoryAdapter.setLocationData(locationItems);
  }

  @Override
  public void showLocationPermissionDeniedError() {
    tvNoResults.setText(getString(R.string.location_disabled));
    tvNoResults.setVisibility(View.VISIBLE);
    actionGoToSettings.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.action_go_to_settings)
  public void onGoToSettingsClick(View view) {
    // Whether location services are switched on is read from the system LocationManager and passed
    // to the presenter.
    Boolean isLocationEnabled = LocationManagerCompat.isLocationEnabled((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE));
    presenter.goToSettings(isLocationEnabled);
  }

  /**
   * Makes onSyncStateChanged reload only once. onViewCreated resets it when it registers the
   * observer.
   */
  boolean isSyncDone = false;

  @Override
  public void onSyncStateChanged() {
    if (isSyncDone) {
      return;
    }

    // new Handler() uses the calling thread's looper, and the reload runs one second later on it.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        loadData();
      }
    }, 1000);

    // Set right after posting, so later sync callbacks return early and onResume no longer
    // registers again.
    isSyncDone = true;
  }


}
