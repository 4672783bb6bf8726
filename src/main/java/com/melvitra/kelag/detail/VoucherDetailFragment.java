/*
 * Drives a detail screen for a voucher, an event or an item addressed by id, and acts as the view
 * that a presenter fills through the show* callbacks. One of three factory methods sets the
 * starting fields. Each onResume then runs loadData, which picks the presenter request. Callbacks
 * fill fixed text sections, an event row and a branch or location row, and any section whose text
 * is empty stays hidden. Taps are forwarded to the presenter, whose answers come back as dialogs,
 * toasts or redraws. Branch choice goes through a replacing fragment, redeeming goes through
 * RedeemActivity with a result, and sync and connectivity listeners registered in the lifecycle
 * methods reload data or toggle the offline banner.
 */
package com.melvitra.kelag.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melvitra.kelag.adapters.DialogSelectEventAdapter;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.fragments.branchselection.BranchSelectionFragment;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.home.VoucherHomeFragment;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.observer.SyncObserver;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.DialogUtil;
import com.melvitra.kelag.utils.FormatUtil;
import com.melvitra.kelag.utils.HtmlTextUtil;
import com.melvitra.kelag.utils.MarginItemDecorator;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.widgets.HtmlTextView;
import com.melvitra.support.domain.UseCaseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the presenter's view contract, it takes callbacks from the event-picker adapter, the
 * branch selection fragment, the connectivity receiver and the sync observer; each of these ends
 * in redrawing part of the screen or in reloading.
 */
public class VoucherDetailFragment extends Fragment implements DetailContract.View,
        DialogSelectEventAdapter.OnEventSelectedListener, BranchSelectionFragment.BranchInteractionListener, ConnectivityChangedReceiver.OnOnlineOfflineListener, SyncObserver {

    private static final String TAG = VoucherDetailFragment.class.getSimpleName();
    /**
     * Passed to startActivityForResult in goToRedeemActivity and matched again in
     * onActivityResult.
     */
    private static final int REQ_REDEEM = 202;

    /**
     * Built in a field initializer, so it exists before any view does; takeView and dropView
     * attach and detach this fragment around the lifecycle.
     */
    private final DetailContract.Presenter presenter = DetailPresenter.get(UseCaseHandler.getInstance());

    /**
     * Not bound by ButterKnife: every section layout reuses the child ids detail_text_title and
     * detail_text_text, so setupContent must look each one up inside its own container.
     */
    TextView eventFactsTitle;
    HtmlTextView eventFactsText;
    TextView priceSavingsTitle;
    HtmlTextView priceSavingsText;
    TextView jokerTitle;
    ImageView jokerIcon;
    TextView jokerText;
    TextView validToTitle;
    TextView validToText;
    TextView savingsTitle;
    HtmlTextView savingsText;
    TextView advantageTitle;
    HtmlTextView advantageText;
    TextView infoTitle;
    HtmlTextView infoText;

    @BindView(R.id.detail_name)
    TextView voucherName;
    @BindView(R.id.detail_image)
    ImageView imageView;

    /**
     * Section containers; setupContent hides them all and the show helpers make one visible again
     * only when its text is non-empty.
     */
    @BindView(R.id.detail_event_facts) View containerEventFacts;
    @BindView(R.id.detail_price_savings) View containerPriceSavings;
    @BindView(R.id.detail_joker) View containerJoker;
    @BindView(R.id.detail_validTo) View containerValidTo;
    @BindView(R.id.detail_saving) View containerSaving;
    @BindView(R.id.detail_plusclub_advantage) View containerAdvantage;
    @BindView(R.id.detail_info) View containerInfo;

    /**
     * Its background is grey while the gift info is shown and orange otherwise, and
     * showRedeemSuccessful hides it.
     */
    @BindView(R.id.detail_redeem) View buttonRedeem;

    /**
     * Event row; tapping it opens the event picker only when another event can be chosen.
     */
    @BindView(R.id.detail_event)
    protected View containerEvent;
    @BindView(R.id.detail_event_dots)
    protected View eventMore;
    @BindView(R.id.detail_event_event)
    protected TextView eventHeader;
    @BindView(R.id.detail_event_name)
    protected TextView eventName;
    @BindView(R.id.detail_event_time)
    protected TextView eventTime;
    @BindView(R.id.detail_event_dates)
    protected TextView eventDates;
    @BindView(R.id.detail_address)
    protected TextView eventAddress;

    /**
     * Branch row, also reused by showLocationData as a plain location row when no branch list is
     * held.
     */
    @BindView(R.id.detail_branch)
    protected View containerBranch;
    @BindView(R.id.detail_branch_branch)
    protected TextView branchHeader;
    @BindView(R.id.detail_branch_dots)
    protected View btnBranchMore;
    @BindView(R.id.detail_branch_name)
    protected TextView tvBranchName;
    @BindView(R.id.detail_branch_address)
    protected TextView tvBranchAddress;

    /**
     * Offline banner, set by OnlineOfflineUtil in onStart and changedState; tapping it acts only
     * for an online visitor.
     */
    @BindView(R.id.container_offline)
    protected View offlineContainer;
    @BindView(R.id.info_offline)
    TextView offlineInfo;

    @BindView(R.id.container_detail)
    protected ScrollView scrollView;

    @BindView(R.id.group_icon)
    protected Group iconGroup;

    @BindView(R.id.detail_container_gift_info)
    protected View containerGiftInfo;
    @BindView(R.id.detail_icon_giveaway)
    ImageView iconGiveAway;
    @BindView(R.id.detail_text_giveaway)
    TextView textGiveAway;
    @BindView(R.id.detail_text_share)
    TextView textShare;
    @BindView(R.id.detail_gift_code)
    protected TextView giftCode;
    @BindView(R.id.detail_icon_share)
    ImageView iconShare;
    @BindView(R.id.image_connection_info)
    protected ImageView connectionInfoImage;

    /**
     * Given by the factory methods and attached in onViewCreated only on API 23 and later, the
     * level at which View.OnScrollChangeListener exists.
     */
    private View.OnScrollChangeListener scrollChangeListener;

    /**
     * Registered in onStart and unregistered in onStop, so it is only live while the fragment is
     * started.
     */
    ConnectivityChangedReceiver receiver;

    /**
     * Recreated on every showEventListDialog call.
     */
    DialogSelectEventAdapter dialogSelectEventAdapter;

    /**
     * Data currently shown; each may be null until the presenter delivers it, and presenter
     * callbacks or user choices replace them.
     */
    Voucher voucher;
    Branch branch;
    Event event;

    /**
     * Set only by the id-based factory. MIN_VALUE in type and branchId means "not set"; type 1, 2
     * and 3 make loadData load a voucher, an event or a branch by id.
     */
    int id;
    int type = Integer.MIN_VALUE;
    int branchId = Integer.MIN_VALUE;

    /**
     * True only for the voucher factory; loadData then loads the voucher's events, while false
     * makes it load the event's voucher.
     */
    boolean isOpenedFromVoucher;
    /**
     * Event to preselect once the voucher's events are loaded; compared ignoring case in
     * showLoadedEventData.
     */
    String selectedEventIdentifier;

    /**
     * Filled by showLoadedEventData and showLoadedBranchData; their sizes decide whether the
     * "more" dots show and whether the rows react to taps.
     */
    List<Event> eventList = new ArrayList<>();
    List<Branch> branchList = new ArrayList<>();

    /**
     * Kept so onEventSelected can dismiss the picker it came from.
     */
    Dialog selectionDialog;

    /**
     * Voucher start: stores the voucher and an optional event identifier that chooses which of its
     * events appears first.
     */
    public static VoucherDetailFragment newInstance(Voucher voucher, String selectedEventIdentifier,
                                                    View.OnScrollChangeListener scrollChangeListener) {
        VoucherDetailFragment fragment = new VoucherDetailFragment();
        fragment.voucher = voucher;
        fragment.isOpenedFromVoucher = true;
        fragment.selectedEventIdentifier = selectedEventIdentifier;
        fragment.scrollChangeListener = scrollChangeListener;
        return fragment;
    }

    /**
     * Event start: loadData will hand the event to the presenter and request the voucher that
     * belongs to it.
     */
    public static VoucherDetailFragment newInstance(Event event, View.OnScrollChangeListener scrollChangeListener) {
        VoucherDetailFragment fragment = new VoucherDetailFragment();
        fragment.event = event;
        fragment.isOpenedFromVoucher = false;
        fragment.scrollChangeListener = scrollChangeListener;
        return fragment;
    }

    /**
     * Id start: type tells loadData what the id refers to, and a branchId above MIN_VALUE is later
     * written into the voucher's selectedBranchId by showVoucherData.
     */
    public static VoucherDetailFragment newInstance(int id, int type, int branchId, View.OnScrollChangeListener scrollChangeListener) {
        VoucherDetailFragment fragment = new VoucherDetailFragment();
        fragment.id = id;
        fragment.type = type;
        fragment.branchId = branchId;
        fragment.scrollChangeListener = scrollChangeListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every @BindView field is null until the bind on the next line, so nothing may touch them
        // before this method returns.
        View view = inflater.inflate(R.layout.fragment_voucher_detail, container, false);
        ButterKnife.bind(this, view);
        // Renders the whole detail view tree in software instead of with hardware acceleration.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are not invoked, and the
        // favorite toggle never appears.
        setHasOptionsMenu(true);
        // Runs before the presenter is attached, so the section child views exist and are hidden
        // before any callback can fill them.
        setupContent();

        // Data itself is requested later, by loadData in onResume, after the reset done here.
        presenter.takeView(this);
        presenter.resetData();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(scrollChangeListener);
        }
        Log.v(TAG, "[takeView] sync state: " + PlusClub.get().getSyncState());
        // The sync observer is added only while the sync state reads 0. onPause removes it, and
        // onResume adds it back.
        if(PlusClub.get().getSyncState() == 0) {
            PlusClub.get().addSyncObserver(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_voucher_detail, menu);
    }

    /**
     * The favorite item toggles from the voucher's current isFavorite; with no voucher loaded the
     * tap is still consumed but does nothing. The icon follows later, when showVoucherData
     * invalidates the menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_voucher_detail_favorite) {
            if (voucher != null) {
                if(!voucher.isFavorite) {
                    presenter.addToFavorite();
                } else {
                    presenter.removeFromFavorite();
                }
                Log.v(TAG, "[onClick] favorite");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The filled heart appears only for a loaded favorite voucher; a null voucher gets the
     * unchecked icon.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItemFavorite = menu.findItem(R.id.menu_voucher_detail_favorite);

        if(voucher != null && voucher.isFavorite) {
            menuItemFavorite.setIcon(R.drawable.ic_favorite_checked);
        } else {
            menuItemFavorite.setIcon(R.drawable.ic_favorite_unchecked_red);
        }
    }

    /**
     * The view is attached again here because onPause drops it, and every resume reloads the data,
     * so loadData may run many times per fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
        // Pairs with removeSyncObserver in onPause, keeping the observer registered only between
        // resume and pause.
        PlusClub.get().addSyncObserver(this);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dropView();
        PlusClub.get().removeSyncObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    /**
     * Chooses the presenter request from the starting fields. An id start with type 1, 2 or 3
     * loads by id and stops. Otherwise a voucher start passes the voucher on and loads its events,
     * and an event start passes the event on and loads its voucher; both of these also report an
     * analytics screen name. Called from onResume and onSyncStateChanged.
     */
    private void loadData() {
        // MIN_VALUE means the id factory was not used; a type other than 1, 2 or 3 also reaches
        // the code below.
        if(type > Integer.MIN_VALUE) {
            if (type == 1) {
                presenter.loadVoucher(id);
                return;
            } else if (type == 2) {
                presenter.loadEvent(id);
                return;
            } else if (type == 3) {
                presenter.loadBranch(id);
                return;
            }
        }
        // unknown types fall through to the voucher/event handling
        if (isOpenedFromVoucher) {
            presenter.setVoucher(voucher);
            presenter.loadEvents();
            if(voucher != null) {
                // Example: voucher id 42 with code "AB12" gives "voucher_detail-id42-AB12";
                // without a code the suffix is left off.
                StringBuilder identifier = new StringBuilder("voucher_detail-id" + voucher.id);
                if(voucher.voucherCode != null) {
                    identifier.append("-" + voucher.voucherCode);
                }
                PlusClub.analytics().screen(getActivity(), identifier.toString());
            }
        } else {
            presenter.setEvent(event);
            presenter.loadVoucher(event);
            if(event != null) {
                // Example: event id 7 whose first voucher id is 42 gives "event_detail-eid7-id42",
                // and an empty voucherIds list gives "-idnull". The code suffix is added only if a
                // voucher is already held, as on a later resume.
                StringBuilder identifier = new StringBuilder("event_detail-eid" + event.eventId + "-id" + (event.voucherIds.isEmpty() ? "null" : event.voucherIds.get(0)));
                if(voucher != null && voucher.voucherCode != null) {
                    identifier.append("-" + voucher.voucherCode);
                }
                PlusClub.analytics().screen(getActivity(), identifier.toString());
            }
        }
    }

    /**
     * Looks up title, text and icon views inside their own containers, sets the fixed titles, and
     * hides every section together with the event and branch rows until data arrives.
     */
    private void setupContent() {
        validToTitle = containerValidTo.findViewById(R.id.detail_text_title);
        validToText = containerValidTo.findViewById(R.id.detail_text_text);

        savingsTitle = containerSaving.findViewById(R.id.detail_text_title);
        savingsText = containerSaving.findViewById(R.id.detail_text_text);

        jokerTitle = containerJoker.findViewById(R.id.detail_text_title);
        jokerText = containerJoker.findViewById(R.id.detail_text_text);
        jokerIcon = containerJoker.findViewById(R.id.detail_text_icon);

        eventFactsTitle = containerEventFacts.findViewById(R.id.detail_text_title);
        eventFactsText = containerEventFacts.findViewById(R.id.detail_text_text);

        advantageTitle = containerAdvantage.findViewById(R.id.detail_text_title);
        advantageText = containerAdvantage.findViewById(R.id.detail_text_text);

        infoTitle = containerInfo.findViewById(R.id.detail_text_title);
        infoText = containerInfo.findViewById(R.id.detail_text_text);

        // The price savings title is not set here; showOldAndNewPrice sets it each time both
        // prices are present.
        priceSavingsTitle = containerPriceSavings.findViewById(R.id.detail_text_title);
        priceSavingsText = containerPriceSavings.findViewById(R.id.detail_text_text);

        validToTitle.setText(getString(R.string.valid_to_detail));
        savingsTitle.setText(getString(R.string.saving));

        jokerTitle.setText(getString(R.string.joker));
        // Of the sections, only the joker one has its icon made visible here.
        jokerIcon.setVisibility(View.VISIBLE);
        eventFactsTitle.setText(getString(R.string.event_fact_title));

        advantageTitle.setText(getString(R.string.plusclub_advantage));
        infoTitle.setText(getString(R.string.detail_info));

        // All start hidden; only the show helpers or the row-specific methods turn them back on.
        containerValidTo.setVisibility(View.GONE);
        containerSaving.setVisibility(View.GONE);
        containerJoker.setVisibility(View.GONE);
        containerEventFacts.setVisibility(View.GONE);
        containerAdvantage.setVisibility(View.GONE);
        containerInfo.setVisibility(View.GONE);
        containerEvent.setVisibility(View.GONE);
        containerBranch.setVisibility(View.GONE);
        containerPriceSavings.setVisibility(View.GONE);
    }

    /**
     * First-use hint. Confirming stores a flag through Settings.setFirstTimeVoucherDetail; the
     * context check covers a fragment detached before the tap.
     */
    @Override
    public void showInfoHud() {
        DialogUtil.showInfoDialog(getContext(), getString(R.string.voucher_detail), getString(R.string.voucher_detail_info_hud_text),
                new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        if (getContext() == null) return;
                        Settings.setFirstTimeVoucherDetail(getContext());
                    }
                    @Override
                    public void onNoClicked() {}
                });
    }

    /**
     * Redraws everything that depends on the voucher and returns early for a null voucher or a
     * detached fragment. It stores the voucher, applies a preset branch id, picks the image,
     * colors the name by its first category, fills the date, saving, bonus and text sections,
     * updates the joker line, then loads branches or shows the location, refreshes the favorite
     * icon and sets the give-away state.
     */
    @Override
    public void showVoucherData(Voucher voucher) {
        if (voucher == null || getContext() == null) {
            return;
        }

        this.voucher = voucher;
        // Only the id start carries a branch id; it overrides whatever selectedBranchId the loaded
        // voucher had.
        if (branchId > Integer.MIN_VALUE) {
            this.voucher.selectedBranchId = branchId;
        }

        // The voucher's event image wins; otherwise the detail image is loaded only when no event
        // is held, since showEventData loads the event's own image.
        if (!TextUtils.isEmpty(voucher.eventImage)) {
            Picasso.get().load(voucher.eventImage)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.placeholder_adapter)
                    .into(imageView);
        } else if (event == null) {
            Picasso.get().load(voucher.imageDetailUrl)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.placeholder_adapter)
                    .into(imageView);
        }

        voucherName.setText(HtmlTextUtil.getHtmlAsString(voucher.name));

        Context context = getContext();
        if (context != null) {
            // A CategoryUtil number above -1 for the first category picks the color; an empty list
            // or an unknown name gives grey.
            if (!voucher.voucherCategories.isEmpty() && CategoryUtil.getCatNumberForCatName(voucher.voucherCategories.get(0)) > -1) {
                voucherName.setBackgroundColor(ContextCompat.getColor(context, CategoryUtil.getColorResId(CategoryUtil.getCatNumberForCatName(voucher.voucherCategories.get(0)))));
            } else {
                voucherName.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
            }
        }

        showDateInTextView(containerValidTo, validToText, voucher.validTo);
        // Example: savingText "10 %" becomes "<b>10 %</b>"; an empty value passes null so the
        // saving section stays hidden.
        showTextInHtmlTextView(containerSaving, savingsText, TextUtils.isEmpty(voucher.savingText) ? null : "<b>" + voucher.savingText + "</b>");
        showTextInHtmlTextView(containerAdvantage, advantageText, voucher.bonus);
        showTextInHtmlTextView(containerInfo, infoText, voucher.text);

        // Set again after the show helper so links inside the info and bonus HTML react to taps.
        infoText.setMovementMethod(LinkMovementMethod.getInstance());
        advantageText.setMovementMethod(LinkMovementMethod.getInstance());

        setJokerText(Settings.getJokerCount(getContext()));

        // Branches are requested only while none are held and the voucher lists branch import ids;
        // otherwise showBranchData(null) shows the location row or picks from the held list.
        if ((voucher.branchImportIds != null) && (voucher.branchImportIds.size() > 0) && branchList.isEmpty()) {
            presenter.loadBranches();
        } else {
            showBranchData(null);
        }

        Activity activity = getActivity();
        if(activity != null) {
            // Causes onPrepareOptionsMenu to run again so the favorite icon matches this voucher.
            activity.invalidateOptionsMenu();
        }

        // A given-away voucher switches to the get-back state with its gift code; any other only
        // hides the gift info and turns the redeem button orange.
        if (voucher.isGiveAwayVoucher) {
            setGetBack();
        } else {
            showGiveAwayContainer(false);
        }
    }

    /**
     * Ignores null. Stores the event, loads its big image over any voucher image, fills facts and
     * prices, decides on the "more" dots, then shows the name, the end date and the location row.
     */
    @Override
    public void showEventData(Event event) {
        if(event == null) return;

        this.event = event;
        Picasso.get().load(event.imageBigUrl).centerCrop().fit().placeholder(R.drawable.placeholder_adapter).into(imageView);

        // facts must be non-null, because it is trimmed before the empty check in the helper.
        showTextInHtmlTextView(containerEventFacts, eventFactsText, event.facts.trim());
        showOldAndNewPrice();
        // The "more" dots appear only when there is another event to switch to and the voucher is
        // neither redeemed nor given away.
        if(eventList.size() > 1 && !(voucher != null && (voucher.isRedeemedVoucher || voucher.isGiveAwayVoucher))) {
            eventMore.setVisibility(View.VISIBLE);
        } else {
            eventMore.setVisibility(View.GONE);
        }
        // The name view is passed as its own container, so an empty name hides just that view.
        showTextInTextView(eventName, eventName, event.name);
        // Only the end date is shown, and the date view is always made visible, even for a 0
        // value.
        showLongDateInTextView(eventDates, event.endDate);

        showLocationData();
    }

    /**
     * Replaces the held events. With events it shows the row and chooses one: the match for
     * selectedEventIdentifier, else the held event, else the first; with none it hides the row and
     * shows the location instead. selectedPosition is not read, and voucher must already be set
     * because its flags are read.
     */
    @Override
    public void showLoadedEventData(List<Event> events, int selectedPosition) {
        eventList.clear();
        eventList.addAll(events);
        if (eventList.size() > 0) {
            containerEvent.setVisibility(View.VISIBLE);
            // Same rule as in showEventData: no picker for redeemed or given-away vouchers or for
            // a single event.
            if ((voucher.isRedeemedVoucher || voucher.isGiveAwayVoucher) || (eventList.size() <= 1)) {
                eventMore.setVisibility(View.GONE);
            } else {
                eventMore.setVisibility(View.VISIBLE);
            }

            // Example: identifier "ev-3" matches an event "EV-3". If nothing matches, the held
            // event, possibly null, is kept, and showEventData returns at once for null.
            if (!TextUtils.isEmpty(selectedEventIdentifier)) {
                for (Event event : eventList) {
                    if (event.identifier.equalsIgnoreCase(selectedEventIdentifier)) {
                        this.event = event;
                        break;
                    }
                }
            } else if (this.event == null) {
                this.event = eventList.get(0);
            }
            showEventData(this.event);
        } else {
            containerEvent.setVisibility(View.GONE);
            showLocationData();
        }
    }

    /**
     * Without branch import ids the voucher only gets the location row. A null branch is resolved
     * first: a set selectedBranchId is requested by id, or the first held branch becomes selected
     * and is handed to the presenter; neither null case draws anything here. A non-null branch is
     * stored and drawn, with the header chosen by isTopSkipass.
     */
    @Override
    public void showBranchData(Branch branch) {
        if (voucher.branchImportIds == null || voucher.branchImportIds.isEmpty()) {
            showLocationData();
            return;
        }
        if (branch == null) {
            // Any value other than MIN_VALUE, 0 included, counts as a chosen branch and is
            // requested by id.
            if (voucher.selectedBranchId > Integer.MIN_VALUE) {
                presenter.loadBranchById(voucher.selectedBranchId);
            } else if (!branchList.isEmpty()) {
                Branch firstBranch = branchList.get(0);
                voucher.selectedBranchId = firstBranch.id;
                presenter.setBranch(firstBranch);
                return;
            }
        }

        if (branch == null) return;

        this.branch = branch;

        if (voucher.isTopSkipass) {
            branchHeader.setText(getString(R.string.location));
        } else {
            branchHeader.setText(getString(R.string.select_branch));
        }
        containerBranch.setVisibility(View.VISIBLE);

        // Name and address are written only for a positive id; a branch id of 0 or below leaves
        // those views as they were.
        if (voucher.selectedBranchId > 0) {
            tvBranchName.setVisibility(View.VISIBLE);
            tvBranchAddress.setVisibility(View.VISIBLE);
            tvBranchName.setText(branch.companyName);
            tvBranchAddress.setText(FormatUtil.formatAddress(branch.street, branch.zip, branch.city));
        }

        // With two or more branches the row shows dots and is enabled for onClickedBranch; with
        // one it is disabled.
        if (branchList.size() > 1) {
            btnBranchMore.setVisibility(View.VISIBLE);
            containerBranch.setEnabled(true);
        } else {
            btnBranchMore.setVisibility(View.GONE);
            containerBranch.setEnabled(false);
        }
    }

    /**
     * Replaces the held list and redraws with the held branch, which is null on the first load, so
     * showBranchData goes through its null resolution. selectedPosition is not read.
     */
    @Override
    public void showLoadedBranchData(List<Branch> branches, int selectedPosition) {
        Log.v(TAG, "[onBranchesLoaded] size: " + branches.size());
        branchList.clear();
        branchList.addAll(branches);
        showBranchData(branch);
    }

    /**
     * The visible state needs a loaded voucher for the gift code text; both states need a context
     * for the button color.
     */
    @Override
    public void showGiveAwayContainer(boolean visible) {
        if (visible) {
            containerGiftInfo.setVisibility(View.VISIBLE);
            giftCode.setText(getString(R.string.gift_code, voucher.voucherCode));
            buttonRedeem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.greyBodyText));
        } else {
            containerGiftInfo.setVisibility(View.GONE);
            buttonRedeem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
        }
    }

    /**
     * Returns for a detached fragment. With a branch list held it only makes the row visible and
     * leaves its content to showBranchData. Otherwise the row becomes a location row: the event
     * location wins over the voucher location, and an empty voucher location hides the row while
     * an empty event location does not.
     */
    private void showLocationData() {
        if (getActivity() == null) return;

        containerBranch.setVisibility(View.VISIBLE);
        if (branchList.size() > 0) return;

        btnBranchMore.setVisibility(View.GONE);
        tvBranchName.setVisibility(View.GONE);
        branchHeader.setText(getString(R.string.location));
        if (event != null) {
            tvBranchAddress.setText(HtmlTextUtil.getHtmlAsString(event.location));
        } else if (voucher != null) {
            tvBranchAddress.setText(HtmlTextUtil.getHtmlAsString(voucher.location));
            if (TextUtils.isEmpty(voucher.location)) {
                containerBranch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only a voucher whose type is "JOKER", ignoring case, shows the section. Visitors see a
     * no-joker hint; others see the remaining count when jokerCount is above 0, else the no-joker
     * text. The parameter only picks the branch; the number printed is read from Settings again.
     * Example: 2 gives "<you_still_have> 2 <free_joker>".
     */
    private void setJokerText(int jokerCount) {
        if ((voucher.voucherType != null) && voucher.voucherType.equalsIgnoreCase("JOKER")) {
            if (Settings.getUserType(getContext()).equalsIgnoreCase("VISITOR")) {
                showTextInTextView(containerJoker, jokerText, getString(R.string.visitor_no_joker));
            } else if (jokerCount > 0) {
                StringBuilder builder = new StringBuilder(getString(R.string.you_still_have)).append(" ");
                builder.append(Settings.getJokerCount(getContext())).append(" ").append(getString(R.string.free_joker));
                showTextInTextView(containerJoker, jokerText, builder.toString());
            } else {
                showTextInTextView(containerJoker, jokerText, getString(R.string.no_joker));
            }
        } else {
            containerJoker.setVisibility(View.GONE);
        }
    }

    /**
     * "&nbsp;" becomes a plain space before the HTML is converted. Null or empty text hides the
     * whole container.
     */
    private void showTextInTextView(View container, TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            container.setVisibility(View.VISIBLE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(HtmlTextUtil.getHtmlAsString(text.replace("&nbsp;", " ")));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showTextInTextView, the raw HTML goes to HtmlTextView unchanged, with no "&nbsp;"
     * replacement.
     */
    private void showTextInHtmlTextView(View container, HtmlTextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            container.setVisibility(View.VISIBLE);
            textView.setHtml(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * The date string is formatted by DateUtil.getDate; null or empty hides the container.
     */
    private void showDateInTextView(View container, TextView textView, String date) {
        if (!TextUtils.isEmpty(date)) {
            container.setVisibility(View.VISIBLE);
            textView.setText(DateUtil.getDate(date));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    private void showLongDateInTextView(TextView textView, long date) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(DateUtil.getLongDate(date));
    }

    /**
     * Shown only when both prices are present. Otherwise the price row is hidden.
     */
    private void showOldAndNewPrice() {
        // The title goes through showTextInTextView, which makes the container visible; both
        // prices are parsed as HTML and placed into the savings format string.
        if ((event != null) && !TextUtils.isEmpty(event.oldPrice) && !TextUtils.isEmpty(event.newPrice)) {
            showTextInTextView(containerPriceSavings, priceSavingsTitle, getString(R.string.detail_price_savings_title));
            priceSavingsText.setText(getString(R.string.detail_price_savings_text, Html.fromHtml(event.oldPrice), Html.fromHtml(event.newPrice)));
        } else {
            containerPriceSavings.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new title-less dialog on each call and keeps it in selectionDialog for
     * onEventSelected. The adapter gets this fragment as listener, the preselected index and the
     * held eventList.
     */
    @Override
    public void showEventListDialog(int selectedIndex) {
        dialogSelectEventAdapter = new DialogSelectEventAdapter(this, selectedIndex, false);

        selectionDialog = new Dialog(getContext());
        // requestFeature has to run before setContentView; the window does not accept it once
        // content is set.
        selectionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        selectionDialog.setContentView(R.layout.dialog_event_list);
        RecyclerView dialogRecyclerView = selectionDialog.findViewById(R.id.rv_select_dialog);
        dialogRecyclerView.setAdapter(dialogSelectEventAdapter);
        dialogSelectEventAdapter.setData(eventList);
        selectionDialog.setTitle("Code");
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dialogRecyclerView.addItemDecoration(new MarginItemDecorator(0, 0, 25, 0));

        selectionDialog.show();
    }

    /**
     * Confirming asks the presenter to fetch the given-away voucher back by its code and closes
     * the dialog; cancel only closes it.
     */
    @Override
    public void showGetVoucherBack() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_get_back);
        TextView getBackButton = dialog.findViewById(R.id.dialog_get_back);
        TextView cancelButton = dialog.findViewById(R.id.dialog_get_back_cancel);

        getBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.fetchVoucher(voucher.voucherCode);
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void showGetBackOfflineError() {
        Toast.makeText(getActivity(), R.string.fetch_offline_error, Toast.LENGTH_LONG).show();
    }

    /**
     * After a successful get-back the joker line is recounted and the button returns to the
     * give-away state.
     */
    @Override
    public void showFetchSuccess() {
        Toast.makeText(getActivity(), R.string.get_back_success, Toast.LENGTH_LONG).show();
        setJokerText(Settings.getJokerCount(getContext()));
        setGiveAway();
    }

    @Override
    public void showFetchFailure() {
        Toast.makeText(getActivity(), R.string.get_back_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Copies the voucher code to the clipboard under the label "code"; without a voucher or code
     * nothing happens.
     */
    @Override
    public void showGiftInfo() {
        if ((voucher != null) && !TextUtils.isEmpty(voucher.voucherCode)) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("code", voucher.voucherCode);
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(getContext(), R.string.share_giveaway_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only hides the redeem button; the voucher argument is not read.
     */
    @Override
    public void showRedeemSuccessful(Voucher voucher) {
        buttonRedeem.setVisibility(View.GONE);
    }

    @Override
    public void showRedeemFailure() {
        Toast.makeText(getContext(), getString(R.string.redeem_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Forwarded only when the host is a DetailActivity; any other host ignores it.
     */
    @Override
    public void showSummary(Voucher voucher) {
        if (getActivity() instanceof DetailActivity) {
            ((DetailActivity) getActivity()).showSummary(voucher);
        }
    }

    @Override
    public void showGiveAwayNotRedeemable() {
        Toast.makeText(getContext(), getString(R.string.not_redeemable), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoJokerLeftToRedeem() {
        Toast.makeText(getContext(), getString(R.string.no_joker), Toast.LENGTH_LONG).show();
    }

    /**
     * "Via app" opens RedeemActivity; "via postman" clears event and branch in the presenter and
     * then calls redeemVoucher(true).
     */
    @Override
    public void showTopSkiPassRedeemDialog(Voucher voucher) {
        DialogUtil.showYesNoDialog(getContext(), voucher.name, getString(R.string.topskipass_redeem_text),
            getString(R.string.via_app), getString(R.string.via_postman), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onYesClicked() {
                    goToRedeemActivity();
                }

                @Override
                public void onNoClicked() {
                    presenter.setEvent(null);
                    presenter.setBranch(null);
                    presenter.redeemVoucher(true);
                }
            });
    }

    /**
     * Confirming leaves the screen through the activity's back handling; a detached fragment
     * ignores it.
     */
    @Override
    public void showTopSkiPassRedeemOfflineDialog(Voucher voucher) {
        DialogUtil.showTopSkipassOfflineRedeemedDialog(getContext(), new DialogUtil.OnDialogClickListener() {
            @Override
            public void onYesClicked() {
                if (getActivity() == null) return;

                getActivity().onBackPressed();
            }

            @Override
            public void onNoClicked() {}
        });
    }

    /**
     * Give-away state: plain gift icon, give-away label and light text, with the gift info hidden.
     */
    private void setGiveAway() {
        iconGiveAway.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_gift));
        textGiveAway.setText(getString(R.string.give_away));
        textGiveAway.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text_color));

        showGiveAwayContainer(false);
    }

    /**
     * Get-back state: checked gift icon, get-back label in the gift color, with the gift info and
     * its code shown.
     */
    private void setGetBack() {
        iconGiveAway.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_gift_checked));
        textGiveAway.setText(getString(R.string.get_back));
        textGiveAway.setTextColor(ContextCompat.getColor(getContext(), R.color.gift));

        showGiveAwayContainer(true);
    }

    /**
     * Sends the voucher as the "voucher" extra, plus the event identifier and branch id when held;
     * the answer comes back in onActivityResult under REQ_REDEEM.
     */
    @Override
    public void goToRedeemActivity() {
        Intent redeemIntent = new Intent(getActivity(), RedeemActivity.class);
        redeemIntent.putExtra("voucher", voucher);
        if (event != null) {
            redeemIntent.putExtra("event", event.identifier);
        }
        if (branch != null) {
            redeemIntent.putExtra("branch", branch.id);
        }
        startActivityForResult(redeemIntent, REQ_REDEEM);
    }

    @Override
    public void showGuestRedeemError() {
        Toast.makeText(getContext(), R.string.redeem_guest_error, Toast.LENGTH_LONG).show();
    }

    /**
     * The yes button sends the user to the profile through the presenter; the other button just
     * closes.
     */
    @Override
    public void showVisitorError() {
        DialogUtil.showYesNoDialog(getContext(), getString(R.string.detail_error_visitor_title), getString(R.string.detail_error_visitor),
                getString(R.string.go_to_detail), getString(R.string.ok), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        presenter.goToProfile();
                    }
                    @Override
                    public void onNoClicked() {}
                });
    }

    @Override
    public void showRedeemExpiredError() {
        Toast.makeText(getContext(), R.string.redeem_voucher_expired, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRedeemNoCodeError() {
        Toast.makeText(getContext(), R.string.redeem_error_no_code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGiveAwayGuestError() {
        Toast.makeText(getContext(), R.string.give_away_guest_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGiveAwayOfflineError() {
        Toast.makeText(getContext(), R.string.give_away_offline_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGiveAwayNoCodeError() {
        Toast.makeText(getContext(), R.string.give_away_no_code, Toast.LENGTH_LONG).show();
    }

    /**
     * The listener is null, so the dialog only informs.
     */
    @Override
    public void showGiveAwayTopSkipassError() {
        DialogUtil.showConfirmDialog(getContext(), getString(R.string.ok),
                getString(R.string.give_away_not_possible), getString(R.string.give_away_not_possible_text), null);
    }

    /**
     * The code argument is not read; the link row is hidden and the gift button asks the presenter
     * to give the voucher away, then closes.
     */
    @Override
    public void showGiveAwayDialog(String code) {
        Dialog giftDialog = new Dialog(getContext());
        giftDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        giftDialog.setContentView(R.layout.dialog_gift);
        giftDialog.setTitle("Code");

        LinearLayout linkCode = giftDialog.findViewById(R.id.dialog_gift_code_link);
        linkCode.setVisibility(View.GONE);

        TextView voucherGiftButton = giftDialog.findViewById(R.id.dialog_gift);
        voucherGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.giveAway();
                giftDialog.dismiss();
            }
        });

        giftDialog.show();
    }

    /**
     * Switches to the get-back state, stores the new code on the voucher, recounts the joker line
     * and shows the code in a dialog with copy and share actions.
     */
    @Override
    public void showGiveAwaySuccess(String voucherCode) {
        setGetBack();
        voucher.voucherCode = voucherCode;
        setJokerText(Settings.getJokerCount(getContext()));
        Dialog giftDialog = new Dialog(getContext());
        giftDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        giftDialog.setContentView(R.layout.dialog_code);
        giftDialog.setTitle(getString(R.string.give_away_voucher));
        TextView codeText = giftDialog.findViewById(R.id.dialog_code);
        codeText.setText(voucherCode);
        TextView codeCopy = giftDialog.findViewById(R.id.dialog_copy);
        codeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies voucher.voucherCode, which at this point holds the code just stored from
                // the argument.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("code", voucher.voucherCode);
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(getContext(), R.string.share_giveaway_toast, Toast.LENGTH_LONG).show();
                giftDialog.dismiss();
            }
        });

        TextView codeShare = giftDialog.findViewById(R.id.dialog_share);
        codeShare.setText(getString(R.string.share));
        codeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    public void run() {
                        presenter.shareCode();
                        giftDialog.dismiss();
                    }
                }.start();
            }
        });
        giftDialog.show();
    }

    @Override
    public void showGiveAwayError() {
        Toast.makeText(getActivity(), R.string.give_away_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGiveAwayNoJokerError() {
        Toast.makeText(getActivity(), R.string.give_away_error_no_joker, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAddFavoriteFailure() {
        Toast.makeText(getActivity(), R.string.add_favorite_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDeleteFavoriteFailure() {
        Toast.makeText(getActivity(), R.string.remove_favorite_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Confirming finishes the host activity with RESULT_OK.
     */
    @Override
    public void showVoucherNullError() {
        DialogUtil.showConfirmDialog(getContext(), getString(R.string.ok),
                getString(R.string.no_voucher), getString(R.string.no_voucher_text), new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onYesClicked() {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void onNoClicked() {}
                });
    }

    @Override
    public void showLoadBranchByIdError() {
        Toast.makeText(getActivity(), R.string.branch_by_id_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setResultReload() {
        if (getActivity() == null) return;
        // RESULT_RELOAD is also the result code onActivityResult expects back from RedeemActivity.
        getActivity().setResult(VoucherHomeFragment.RESULT_RELOAD);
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
    public void showRedeemOfflineDialog() {
        DialogUtil.showRedeemOfflineDialog(getContext(), getString(R.string.redeem_offline_message), getString(R.string.dialog_redeem_yes), getString(R.string.dialog_redeem_no),
                new DialogUtil.OnDialogClickListener() {

                    @Override
                    public void onYesClicked() {
                        presenter.redeemVoucher(false);
                    }
                    @Override
                    public void onNoClicked() {}
                });
    }

    /**
     * A detached fragment ignores every result, without passing it to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) return;

        // RESULT_RELOAD is the same result code that setResultReload sets. The returned voucher is read
        // from the "Voucher" extra, capitalised unlike the "voucher" extra sent in
        // goToRedeemActivity. Without that extra, the voucher for the current event is reloaded.
        // Any other result goes to super.
        if ((requestCode == REQ_REDEEM) && (resultCode == VoucherHomeFragment.RESULT_RELOAD)) {
            if ((data != null) && data.hasExtra("Voucher")) {
                voucher = ((Voucher) data.getSerializableExtra("Voucher"));
                // A redeemed voucher moves the host to its summary; a voucher that is not redeemed
                // is only stored, and no redraw happens.
                if (voucher.isRedeemedVoucher) {
                    ((DetailActivity) getActivity()).showSummary(voucher);
                }
                return;
            } else if (event != null) {
                presenter.loadVoucher(event);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ButterKnife wires these handlers during bind; each only forwards to the presenter, which
     * answers through the show* callbacks.
     */
    @OnClick(R.id.detail_gift_info)
    protected void onClickedGiftInfo(View view) {
        presenter.openGiftInfo();
    }

    @OnClick(R.id.detail_info)
    protected void onInfoClick(View view) {
        presenter.openInfo();
    }

    @OnClick(R.id.detail_redeem)
    protected void onClickedRedeem(View view) {
        presenter.checkRedeem();
    }

    @OnClick(R.id.detail_give_away)
    protected void onClickedGiveAway(View view) {
        presenter.checkGiveAway();
    }

    @OnClick(R.id.detail_share)
    protected void onClickedShare(View view) {
        presenter.shareVoucher();
    }

    /**
     * The picker opens only for a voucher that is neither redeemed nor given away and with more
     * than one event; voucher must already be loaded, since it is read without a null check.
     */
    @OnClick(R.id.detail_event)
    protected void onEventClicked(View view) {
        if (!voucher.isRedeemedVoucher && !voucher.isGiveAwayVoucher && eventList.size() > 1) {
            int selectedIndex = 0;

            // contains compares with equals. When the held event is a different instance, matching
            // falls back to the identifier ignoring case, and index 0 is used if nothing matches.
            // A null held event matches nothing, so index 0 is used.
            if (!eventList.contains(event)) {
                int index = 0;
                for (Event evt : eventList) {
                    if (event != null && evt.identifier.equalsIgnoreCase(event.identifier)) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
            } else {
                // indexOf uses the same equals as contains, so this index always points at the
                // held event.
                selectedIndex = eventList.indexOf(event);
            }
            showEventListDialog(selectedIndex);
        }
    }

    /**
     * Acts only for a voucher with branch import ids. The held list is sorted by distance in
     * place, so later "first branch" choices in showBranchData follow that order. A copy goes to
     * BranchSelectionFragment, which replaces container_top and is put on the back stack, and its
     * answer arrives in onBranchSelected. The null-branch block only logs.
     */
    @OnClick(R.id.detail_branch)
    protected void onClickedBranch(View v) {
        if ((voucher != null) && (voucher.branchImportIds != null) && !voucher.branchImportIds.isEmpty()) {
            if (branch == null) {
                if (voucher.selectedBranchId >= 0) {
                    Log.v(TAG, "[onClickedBranch] selectedBranchId: " + voucher.selectedBranchId);
                }
            }
            SortHelper.sortBranchesByDistance(getContext(), branchList);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_top,
                            BranchSelectionFragment.newInstance(new ArrayList<>(branchList), branch, VoucherDetailFragment.this))
                    .addToBackStack("TAG_BRANCH_SELECTION_FRAGMENT").commit();
        }
    }

    /**
     * Stores and redraws the picked event and closes the picker; the choice is not passed to the
     * presenter here.
     */
    @Override
    public void onEventSelected(Event event) {
        this.event = event;
        Log.v(TAG, "[onEventSelected] : " + event.name);
        selectionDialog.dismiss();
        showEventData(event);
    }

    /**
     * Ignores a detached fragment or a null branch. Saves the branch id on the voucher, hands the
     * updated voucher to the presenter, then redraws; since the branch is non-null, showBranchData
     * skips its lookup.
     */
    @Override
    public void onBranchSelected(Branch branch) {
        if (getActivity() == null || branch == null) return;
        Log.i(TAG, "[onBranchSelected] : " + branch.companyName);
        this.branch = branch;
        voucher.selectedBranchId = this.branch.id;
        presenter.updateVoucher(voucher);

        showBranchData(this.branch);
    }

    /**
     * Banner order: offline first, then an online visitor, otherwise hidden. Connectivity is
     * checked again for the flag argument. The receiver registered here is removed in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()), false, false);
        } else if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {
            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true, false, false);
        } else {
            offlineContainer.setVisibility(View.GONE);
        }
        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    /**
     * Uses the same first flag as the offline case of onStart, with the reported state as the
     * online flag.
     */
    @Override
    public void changedState(boolean isOnline) {
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, isOnline, false, false);
    }

    /**
     * Any sync change reloads exactly as onResume does.
     */
    @Override
    public void onSyncStateChanged() {
        Log.v(TAG, "[onSyncStateChanged] reload data");
        loadData();
    }

    @OnClick(R.id.container_offline)
    public void onClickedOffline() {
        // Only a visitor on a fast connection is taken to the profile; every other tap on the
        // banner does nothing.
        if ((getActivity() == null) || (!Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) || (!CapabilitiesUtil.isConnectedFast(getActivity()))) return;
        PlusClub.get().navigator().goToProfile();
    }
}
