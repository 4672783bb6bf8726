/*
 * Declares the search screen's view and presenter pair: the presenter takes search, term-loading,
 * proposal and cancel requests and answers by calling back into the view to show terms, the chosen
 * proposal, loading state, errors, keyboard changes or a cancelled search.
 */
package com.melvitra.kelag.vouchers.search;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

public interface SearchVoucherContract {

    interface View extends BaseView<Presenter> {

        void showTerms(List<String> terms);

        void showSelectedProposal(String proposal);

        void showLoadingError();

        void showKeyboard(boolean show);

        void showLoading(boolean show);

        void searchCancelled();
    }

    interface Presenter extends BasePresenter<View> {

        void search(int category, String searchTerm);

        void loadTerms();

        void proposalSelected(String proposal);

        void cancelSearch(boolean fromCategory);
    }


}
