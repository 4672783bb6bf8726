/*
 * Fetches location items that need no coordinates from the voucher data source and returns them
 * unchanged. On success the response's list field is replaced with the list the source delivered,
 * so the caller receives that same list object; on error the response still holds its own empty
 * list.
 */
package com.melvitra.kelag.domain.voucher;

import com.melvitra.kelag.data.source.VoucherDataSource;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class GetDataWithoutLocation extends UseCase<GetDataWithoutLocation.RequestValues, GetDataWithoutLocation.ResponseValues> {

    private static final String TAG = "GetDataByLocation";

    private final VoucherDataSource voucherRepository;

    public GetDataWithoutLocation(VoucherDataSource voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    @Override
    protected void executeUseCase(final GetDataWithoutLocation.RequestValues requestValues) {
        final ResponseValues responseValues = new ResponseValues();

        voucherRepository.getDataWithoutLocation(new VoucherDataSource.GetLocationDataCallback() {
            @Override
            public void onLocationItemsLoaded(List<LocationItem> locationData) {
                responseValues.list = locationData;
                getUseCaseCallback().onSuccess(responseValues);
            }

            @Override
            public void onError() {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    /**
     * Has no fields: the data source call takes no input besides its callback.
     */
    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        public List<LocationItem> list = new ArrayList<LocationItem>();
    }
}
