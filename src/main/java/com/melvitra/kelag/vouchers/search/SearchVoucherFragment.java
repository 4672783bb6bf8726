/*
 * Search screen where the user types a voucher search term or picks a suggested one, then hands
 * the term on. Editor actions, proposal clicks and the cancel button go to a shared presenter,
 * which stores the term in Settings and calls back into this fragment. With fromCategory set, the
 * term is written back to the hosting VoucherListActivity; otherwise the presenter opens a voucher
 * list. The presenter is attached in onResume and dropped in onDestroy. A connectivity receiver,
 * registered in onStart and removed in onStop, drives the offline banner, and the host's status
 * bar, toolbar or bottom bar are adjusted while the screen shows.
 */
package com.melvitra.kelag.vouchers.search;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.adapters.ProposalsAdapter;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.home.MainActivity;
import com.melvitra.kelag.receivers.ConnectivityChangedReceiver;
import com.melvitra.kelag.utils.CapabilitiesUtil;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.KeyboardUtil;
import com.melvitra.kelag.utils.MarginItemDecorator;
import com.melvitra.kelag.utils.OnlineOfflineUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.StatusBarUtils;
import com.melvitra.kelag.vouchers.VoucherListActivity;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.List;

public class SearchVoucherFragment extends Fragment implements SearchVoucherContract.View,
        ProposalsAdapter.OnProposalClickListener, ConnectivityChangedReceiver.OnOnlineOfflineListener {

    private static final String TAG = "SearchVoucherFragment";

    /**
     * Keys under which newInstance stores the category and origin flag, read back in onCreate.
     */
    private static final String ARG_CAT = "arg_cat";
    private static final String ARG_FROM_CATEGORY = "arg_from_category";

    @BindView(R.id.dialog_edit_search)
    EditText search;

    @BindView(R.id.dialog_search_cancel)
    Button cancel;

    @BindView(R.id.recycler_proposals)
    RecyclerView recyclerProposals;

    @BindView(R.id.search_progress)
    View progressContainer;

    @BindView(R.id.container_offline)
    protected View offlineContainer;

    @BindView(R.id.group_icon)
    protected Group iconGroup;

    @BindView(R.id.info_offline)
    TextView offlineInfo;

    @BindView(R.id.image_connection_info)
    protected ImageView connectionInfoImage;

    ProposalsAdapter proposalsAdapter;

    ConnectivityChangedReceiver receiver;

    /**
     * Category passed to searches and used to pick the colour of the search field stroke and of
     * the restored status bar.
     */
    int catNum;
    /**
     * When true, the screen edits the term of an already open VoucherListActivity instead of
     * navigating to a new voucher list.
     */
    boolean fromCategory;

    /**
     * These values are kept in fields and in the arguments Bundle. A fragment the system
     * re-creates through the no-arg constructor restores them in onCreate.
     */
    public static SearchVoucherFragment newInstance(final int cat, final boolean fromCategory) {
        SearchVoucherFragment fragment = new SearchVoucherFragment();
        fragment.catNum = cat;
        fragment.fromCategory = fromCategory;
        Bundle args = new Bundle();
        args.putInt(ARG_CAT, cat);
        args.putBoolean(ARG_FROM_CATEGORY, fromCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever newInstance
            // set.
            catNum = getArguments().getInt(ARG_CAT, catNum);
            fromCategory = getArguments().getBoolean(ARG_FROM_CATEGORY, fromCategory);
        }
    }

    /**
     * Field initialisers run at construction, so the presenter exists before onCreate. Because get
     * returns one shared instance, every fragment of this type talks to the same presenter, and
     * the one that called takeView last receives its callbacks.
     */
    private SearchVoucherContract.Presenter presenter = SearchVoucherPresenter.get(UseCaseHandler.getInstance());


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_voucher_search, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // proposalsAdapter is created here, before onResume calls loadTerms, whose result
        // showTerms writes into that adapter.
        adaptActivity();
        setupRecyclerProposals();
        setupEditText();
    }

    private void adaptActivity() {
        if (getActivity() == null) {
            return;
        }

        // In MainActivity the status bar turns green and opaque and the bottom bar is hidden. In
        // VoucherListActivity only the toolbar is hidden, and onDestroy shows it again.
        if (getActivity() instanceof MainActivity) {

            StatusBarUtils.setColor(getActivity(), R.color.kelag_ci_green);
            StatusBarUtils.setNotTranslucent(getActivity());

            ((MainActivity) getActivity()).showBottomBar(false);

        } else if (getActivity() instanceof VoucherListActivity) {

            ((VoucherListActivity) getActivity()).showToolbar(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        PlusClub.analytics().screen(getActivity(), "search");

        // Applied again on every resume, so the host's bars stay adjusted after the user returns
        // to this screen.
        adaptActivity();

        // The view must be attached before loadTerms, since the presenter drops results that
        // arrive while it has no view.
        presenter.takeView(this);
        presenter.loadTerms();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching also cancels any term load still pending in the presenter.
        presenter.dropView();

        if (getActivity() != null && getActivity() instanceof VoucherListActivity) {
            // Restores the category colour and toolbar that adaptActivity changed for a
            // VoucherListActivity host.
            StatusBarUtils.setColor(getActivity(), CategoryUtil.getColorResId(catNum));

            ((VoucherListActivity) getActivity()).showToolbar(true);
        }
    }

    private void setupRecyclerProposals() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerProposals.setLayoutManager(layoutManager);
        recyclerProposals.addItemDecoration(new MarginItemDecorator(0, 0, 0, 0));

        proposalsAdapter = new ProposalsAdapter(this);
        recyclerProposals.setAdapter(proposalsAdapter);
    }

    private void setupEditText() {

        // Prefills the field with the last stored term; an empty or missing term leaves the field
        // as inflated.
        if (!TextUtils.isEmpty(Settings.getSearchTerm(getContext()))) {
            search.setText(Settings.getSearchTerm(getContext()));
        }

        if (getActivity() instanceof VoucherListActivity) {
            // The cast requires the field's background to be a GradientDrawable; its stroke takes
            // the category colour.
            GradientDrawable gradientDrawable = (GradientDrawable) search.getBackground();
            float thickness = 3f;
            // densityDpi / 160 converts dp to px. At 480 dpi the scale is 3, so the 3 dp stroke
            // becomes Math.round(9.0) = 9 px.
            float scale = getResources().getDisplayMetrics().densityDpi / 160f;
            int thicknessInPx = Math.round(scale * thickness);
            gradientDrawable.setStroke(thicknessInPx, getResources().getColor(CategoryUtil.getColorResId(catNum)));
        }

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and Done always trigger a search. Go triggers only when it comes with an
                // Enter key event, and a soft-keyboard action can pass a null event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || actionId == EditorInfo.IME_ACTION_DONE
                                || (actionId == EditorInfo.IME_ACTION_GO && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    if (fromCategory) {
                        setNewSearchTerm(v.getText().toString());
                    } else {
                        presenter.search(catNum, v.getText().toString());
                    }

                    // Returning true consumes the action; any other action returns false and gets
                    // the default handling.
                    return true;
                }

                return false;
            }
        });

        search.requestFocus();

        KeyboardUtil.showKeyboard(getActivity());
    }

    @OnClick(R.id.dialog_search_cancel)
    public void onCancelClicked(View view) {
        // The presenter clears the stored term and hides the keyboard. It then calls back
        // searchCancelled when fromCategory is true, or navigates back when it is false.
        presenter.cancelSearch(fromCategory);
    }

    @Override
    public void onProposalClicked(String proposal) {
        // The presenter stores the proposal, shows the keyboard and calls showSelectedProposal.
        // Outside the category case that calls presenter.search, which hides the keyboard again
        // and opens the voucher list with the proposal.
        presenter.proposalSelected(proposal);
    }

    @Override
    public void showTerms(List<String> terms) {
        proposalsAdapter.setData(terms);
    }

    @Override
    public void showSelectedProposal(String proposal) {
        // Same split as the editor action: write the term back to the host, or let the presenter
        // navigate.
        if (fromCategory) {
            setNewSearchTerm(proposal);
        } else {
            presenter.search(catNum, proposal);
        }
    }

    @Override
    public void showLoadingError() {
        Toast.makeText(getContext(), getString(R.string.loading_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showKeyboard(boolean show) {

        if (getActivity() == null) {
            return;
        }

        if (show) {
            KeyboardUtil.showKeyboard(getActivity());
        } else {
            KeyboardUtil.hideKeyboard(getActivity());
        }
    }

    @Override
    public void showLoading(boolean show) {
        progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void searchCancelled() {
        if (fromCategory) {
            // The empty term is passed on the same way as a typed one, so the host or the voucher
            // list receives a blank term.
            setNewSearchTerm("");
        } else {
            presenter.search(catNum, "");
        }
    }

    private void setNewSearchTerm(String term) {
        // The term is stored in Settings before the host is told; a host that is not a
        // VoucherListActivity gets only the stored value.
        Settings.setSearchTerm(PlusClub.get(), term);

        if (getActivity() instanceof VoucherListActivity) {
            ((VoucherListActivity) getActivity()).setSearchTerm(term);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Three cases set the banner. Without a fast connection, it shows the connectivity state.
        // A connected VISITOR account gets a banner with fixed flags. In every other case the
        // banner is hidden.
        if (!CapabilitiesUtil.isConnectedFast(getContext())) {

            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, CapabilitiesUtil.isConnectedFast(getContext()), false, false);
        } else if (Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")) {

            OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, false, true, false, false);
        } else {
            offlineContainer.setVisibility(View.GONE);
        }

        // Registered here and released in onStop, so changedState fires only while the fragment is
        // started.
        receiver = OnlineOfflineUtil.registerListener(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        OnlineOfflineUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void changedState(boolean isOnline) {

        // Uses the same flags as the no-connection case in onStart, with the reported online
        // state, and does not check the user type.
        OnlineOfflineUtil.handleStateChange(getActivity(), offlineContainer, offlineInfo, iconGroup, connectionInfoImage, true, isOnline, false, false);
    }

    @OnClick(R.id.container_offline)
    public void onClickedOffline() {
        // Tapping the banner opens the profile only for a VISITOR account with a fast connection;
        // in every other case the click does nothing.
        if (getActivity() != null && Settings.getUserType(PlusClub.get()).equalsIgnoreCase("VISITOR")
                    && CapabilitiesUtil.isConnectedFast(getActivity())) {
            PlusClub.get().navigator().goToProfile();
        }
    }
}
