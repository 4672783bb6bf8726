/*
 * Builds one date-sorted list of top items from top vouchers and top events, requested from two
 * data sources one after the other without waiting between them. Each callback adds its TopItems
 * to a shared response and sets its own flag, and loadingFinished delivers the response only once
 * both flags are set, so whichever callback runs second triggers delivery. A source reporting no
 * data still sets its flag, so once both callbacks have run the caller gets a success, holding
 * items from both sources, one, or none.
 */
package com.melvitra.kelag.domain.voucher;

import android.util.Log;

import com.melvitra.kelag.data.source.EventDataSource;
import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Event;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.TopItem;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetTopItems extends UseCase<GetTopItems.RequestValues, GetTopItems.ResponseValues> {

    private static final String TAG = GetTopItems.class.getSimpleName();

    /**
     * Instance fields reset at each execution; they are what ties the two independent callbacks
     * together.
     */
    private boolean voucherLoaded = false;
    private boolean eventsLoaded = false;

    private final VoucherDataSource voucherRepository;
    private final EventDataSource eventRepository;

    public GetTopItems(VoucherDataSource voucherRepository, EventDataSource eventRepository) {
        this.voucherRepository = voucherRepository;
        this.eventRepository = eventRepository;
    }

    @Override
    protected void executeUseCase(final GetTopItems.RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();
        voucherLoaded = false;
        eventsLoaded = false;

        Log.v(TAG, "[getTopItems]");

        voucherRepository.getTopVoucher(new VoucherDataSource.GetVouchersCallback() {
            @Override
            public void onVouchersLoaded(List<Voucher> vouchers) {

                // Tracks ids already added so a voucher id repeated in the list yields one
                // TopItem, the first after the date sort; vouchers with ids 5, 7, 5 give two
                // items.
                List<Object> loadedids = new ArrayList<Object>();

                // sort vouchers by valid date
                SortHelper.sortVoucherByValidDate(vouchers);

                for (Voucher voucher : vouchers) {

                    TopItem topItem = new TopItem(
                            voucher.id, voucher.name, voucher.description,
                            voucher.imageOverviewUrl, voucher.validTo,
                            false);

                    // Just add TopItem if it hasn't been added yet
                    if(!loadedids.contains(topItem.id)) {
                        responseValues.topItems.add(topItem);
                        loadedids.add(topItem.id);
                    }

                }

                voucherLoaded = true;

                loadingFinished(responseValues);
            }

            @Override
            public void onDataNotAvailable(int retCode) {
                voucherLoaded = true;

                loadingFinished(responseValues);
            }
        });
        eventRepository.getTopEvents(new EventDataSource.GetEventsCallback() {
            @Override
            public void onEventsLoaded(List<Event> events) {
                for (Event event : events) {
                    TopItem topItem = new TopItem(
                            event.eventId, event.name, event.description,
                            event.imageBigUrl,  event.date,
                            true);

                    // Events skip the id check used for vouchers, so every event becomes an item.
                    responseValues.topItems.add(topItem);
                }

                eventsLoaded = true;

                loadingFinished(responseValues);
            }

            @Override
            public void onDataNotAvailable(int retCode) {
                eventsLoaded = true;

                loadingFinished(responseValues);
            }
        });
    }

    private void loadingFinished(ResponseValues responseValues){
        // Only the call that finds both flags set proceeds; the earlier call returns without
        // delivering anything.
        if (voucherLoaded && eventsLoaded) {

            // This sort over both kinds replaces the voucher-only order set by
            // sortVoucherByValidDate.
            SortHelper.sortItemsByDate(responseValues.topItems);

            getUseCaseCallback().onSuccess(responseValues);
        }
    }

    public static final class RequestValues implements UseCase.RequestValues{

    }

    public static final class ResponseValues implements UseCase.ResponseValues{

        public List<TopItem> topItems = new ArrayList<>();
    }
}
