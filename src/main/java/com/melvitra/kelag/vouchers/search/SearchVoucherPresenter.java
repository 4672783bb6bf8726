/*
 * Shared presenter for the search screen. It loads suggested terms through a use case, stores the
 * typed or chosen term in Settings, and then navigates or reports back to the attached view.
 * takeView must come first, because while no view is attached the other calls return early and
 * load results are dropped. dropView cancels a pending load and detaches the view. Each new load
 * cancels the previous Future, so at most one load is tracked.
 */
package com.melvitra.kelag.vouchers.search;

import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.sync.LoadSearchTerms;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.concurrent.Future;

public class SearchVoucherPresenter implements SearchVoucherContract.Presenter {

    private static final String TAG = "SearchVoucherPresenter";

    private static SearchVoucherPresenter instance;

    private final UseCaseHandler useCaseHandler;

    private SearchVoucherContract.View view;

    private Future loadSearchTerms = null;

    /**
     * The handler passed on later calls is ignored; the first call fixes it for the life of the
     * instance.
     */
    public static SearchVoucherPresenter get(UseCaseHandler useCaseHandler) {
        if (instance == null) {
            instance = new SearchVoucherPresenter(useCaseHandler);
        }

        return instance;
    }

    private SearchVoucherPresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    @Override
    public void loadTerms() {

        if (loadSearchTerms != null) {
            // Cancels a still running earlier load, with interruption, before starting the next
            // one.
            loadSearchTerms.cancel(true);
        }

        LoadSearchTerms.RequestValues requestValues = new LoadSearchTerms.RequestValues();
        requestValues.sync = false;
        loadSearchTerms = useCaseHandler.execute(new LoadSearchTerms(PlusClub.get().searchTermDataSource()), requestValues, new UseCase.UseCaseCallback<LoadSearchTerms.ResponseValues>() {

            @Override
            public void onSuccess(LoadSearchTerms.ResponseValues response) {
                if (view == null) {
                    return;
                }

                // A response without a searchTerm leaves the terms currently shown unchanged.
                if (response.searchTerm != null) {
                    view.showTerms(response.searchTerm.searchTerms);
                }
            }

            @Override
            public void onError(LoadSearchTerms.ResponseValues response) {

            }
        });

    }

    @Override
    public void search(int category, String searchTerm) {

        if (view == null) {
            return;
        }

        // Hides the keyboard and stores the term before opening the voucher list for the given
        // category.
        view.showKeyboard(false);
        Settings.setSearchTerm(PlusClub.get(), searchTerm);
        PlusClub.get().navigator().showVoucherList(category, searchTerm);
    }

    @Override
    public void proposalSelected(String proposal) {

        if (view == null) {
            return;
        }

        Settings.setSearchTerm(PlusClub.get(), proposal);

        view.showKeyboard(true);
        view.showSelectedProposal(proposal);
    }

    @Override
    public void cancelSearch(boolean fromCategory) {

        if (view == null) {
            return;
        }

        // Cleared on both paths, so the next search screen does not prefill the cancelled term.
        Settings.setSearchTerm(PlusClub.get(), "");

        view.showKeyboard(false);

        // fromCategory comes from the fragment. On the category path the view resets the host's
        // term; on the other path the screen simply goes back.
        if (fromCategory) {
            view.searchCancelled();
        } else {
            PlusClub.get().navigator().goBack();
        }
    }

    @Override
    public void takeView(SearchVoucherContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {

        if (loadSearchTerms != null) {
            loadSearchTerms.cancel(true);
        }

        this.view = null;
    }

}
