/*
 * Clears locally stored vouchers, events, contests, branches and news by calling each data
 * source's delete method in turn, then reports success. All five data sources arrive through the
 * constructor. The delete calls take no callbacks, and onSuccess fires as soon as the last one
 * returns. No error path exists: the only way to avoid success is for one of the calls to throw.
 */
package com.melvitra.kelag.domain.profile;

import com.melvitra.kelag.data.source.BranchDataSource;
import com.melvitra.kelag.data.source.ContestDataSource;
import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.data.source.NewsDataSource;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.support.domain.UseCase;

/**
 * Use case for deleting the stored Vouchers, Events, Contests, Branches and News.
 */
public class ReloadAll extends UseCase<ReloadAll.RequestValues, ReloadAll.ResponseValues> {

    private static final String TAG = "ReloadAll";

    private final VoucherDataSource voucherRepository;
    private final EventDataSource eventRepository;
    private final ContestDataSource contestRepository;
    private final BranchDataSource branchRepository;
    private final NewsDataSource newsRepository;

    /**
     * The five parameters are all different types, so the compiler catches any mix-up in argument
     * order.
     */
    public ReloadAll(VoucherDataSource voucherRepository,
                     EventDataSource eventRepository,
                     ContestDataSource contestRepository,
                     BranchDataSource branchRepository,
                     NewsDataSource newsRepository) {

        this.voucherRepository = voucherRepository;
        this.eventRepository = eventRepository;
        this.contestRepository = contestRepository;
        this.branchRepository = branchRepository;
        this.newsRepository = newsRepository;

    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        // The deletes run in a fixed order: vouchers, events, contests, branches, news. If one
        // throws, the later deletes and the success callback are skipped.
        voucherRepository.deleteVouchers();
        eventRepository.deleteEvents();
        contestRepository.deleteContests();
        branchRepository.deleteBranches();
        newsRepository.deleteNews();

        // Reached whenever all five calls return normally; nothing here checks whether the deletes
        // actually succeeded.
        getUseCaseCallback().onSuccess(responseValues);
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
