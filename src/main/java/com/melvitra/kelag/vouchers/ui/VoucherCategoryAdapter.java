/*
 * Shows the items of one category in a RecyclerView, either vouchers or, when the category number
 * is 11, location items. getItemCount, onBindViewHolder and the holder's click handler all choose
 * the list with that same check. Callers fill the lists through setData or setLocationData, which
 * replace the contents and notify. setData can also reorder vouchers by the last chosen Sort. Each
 * holder fills its views from the item it is bound to, colours them with the category colour, and
 * keeps the item so a click can pass it to the VoucherClickedListener. For some location items the
 * street is loaded asynchronously, and a late answer is dropped if the holder has since been bound
 * to another item.
 */
package com.melvitra.kelag.vouchers.ui;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.LoadBranchById;
import com.melvitra.kelag.helper.SortHelper;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.HtmlTextUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.utils.TypeUtil;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the vouchers or location items of one category.
 */
public class VoucherCategoryAdapter extends RecyclerView.Adapter<VoucherCategoryAdapter.VoucherCategoryViewHolder> {

    /**
     * Used for every category except 11. It holds the adapter's own copy of the elements, so the
     * caller's list object is never kept.
     */
    List<Voucher> voucherList = new ArrayList<>();

    List<LocationItem> locationItems = new ArrayList<>();
    /**
     * Selects which list is shown (11 means location items) and the colour resource taken from
     * CategoryUtil.
     */
    int catNum;
    private final VoucherClickedListener voucherClickedListener;

    /**
     * The last sort chosen through sortData. setData applies it again when called with sorting set
     * to true.
     */
    private Sort sort = Sort.NEW;

    public VoucherCategoryAdapter(int catNum, VoucherClickedListener voucherClickedListener) {
        this.catNum = catNum;
        this.voucherClickedListener = voucherClickedListener;
    }

    @NonNull
    @Override
    public VoucherCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoucherCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_voucher_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherCategoryViewHolder holder, int position) {

        // category 11 shows location items instead of vouchers
        if (catNum == 11) {
            // An out-of-range position returns early, so a recycled holder keeps whatever it
            // showed before.
            if (position < 0 || position >= locationItems.size()) {
                return;
            }
            holder.showLocationItem(locationItems.get(position));
        } else {
            if (position < 0 || position >= voucherList.size()) {
                return;
            }
            holder.showVoucherData(voucherList.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // This must match the branch in onBindViewHolder, or positions would index the wrong list.
        if (catNum == 11) {
            return locationItems.size();
        } else {
            return voucherList.size();
        }
    }

    /**
     * A null list is ignored: the current data stays and nothing is notified. With sorting set to
     * true, sortData notifies as well, so observers are told twice.
     */
    public void setData(List<Voucher> voucherList, boolean sorting) {
        if (voucherList == null) {
            return;
        }
        this.voucherList.clear();
        this.voucherList.addAll(voucherList);
        if (sorting) {
            sortData(sort);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current location items in place. The vouchers are not sorted here.
     */
    public void setLocationData(List<LocationItem> locationItems) {
        if (locationItems == null) {
            return;
        }
        this.locationItems.clear();
        this.locationItems.addAll(locationItems);
        notifyDataSetChanged();
    }

    /**
     * Sorts voucherList in place and never touches locationItems. DISTANCE has no case, so
     * choosing it only stores the sort and notifies, and the current order stays.
     */
    public void sortData(Sort sort) {
        this.sort = sort;
        switch (sort) {
            case NEW:
                SortHelper.sortVoucherByCreatedDate(voucherList);
                break;
            case EXPIRE:
                SortHelper.sortVoucherByValidDate(voucherList);
                break;
            case RELEVANCE:
                SortHelper.sortVoucherByTitle(voucherList);
                break;
            case REDEEMED:
                SortHelper.sortVoucherByRedeemedDate(voucherList);
                break;
        }
        notifyDataSetChanged();
    }

    public enum Sort {
        EXPIRE, NEW, RELEVANCE, REDEEMED, DISTANCE
    }

    public class VoucherCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_voucher_category)
        View container;


        @BindView(R.id.image_voucher_image)
        ImageView image;

        @BindView(R.id.image_voucher_joker)
        AppCompatImageView jokerImage;

        @BindView(R.id.output_voucher_name)
        TextView name;

        @BindView(R.id.output_voucher_valid_to)
        TextView validTo;

        @BindView(R.id.output_voucher_saving)
        TextView savings;

        @BindView(R.id.group_voucher_location)
        View containerLocation;
        @BindView(R.id.output_voucher_location)
        TextView tvLocation;


        /**
         * Kept so onClickedVoucher knows what was tapped. locationItem is also what late branch
         * lookups are checked against.
         */
        private Voucher voucher;
        private LocationItem locationItem;

        public VoucherCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void showVoucherData(Voucher voucher) {
            this.voucher = voucher;
            // The distance row needs a last known location and a voucher position that is not 0,0
            // (0 and 12 still counts). Distances below 0.05 show the fixed short-distance text.
            // Otherwise the value is shown with one decimal in the default locale, so 1.234
            // becomes "1.2" or "1,2".
            if (Settings.getRealLastKnownLocation(PlusClub.get()) != null && (voucher.latitude != 0 || voucher.longitude != 0)) {
                containerLocation.setVisibility(View.VISIBLE);
                if (voucher.distance < 0.05)
                    tvLocation.setText(itemView.getContext().getString(R.string.under_fifty_m));
                else
                    tvLocation.setText(itemView.getContext().getString(R.string.voucher_location, String.format("%.1f", voucher.distance)));
            } else {
                containerLocation.setVisibility(View.GONE);
            }


            // eventImage takes priority, and imageDetailUrl is used only when eventImage is empty.
            if (!TextUtils.isEmpty(voucher.eventImage)) {
                Picasso.get().load(voucher.eventImage).fit().centerCrop().placeholder(R.drawable.placeholder_adapter).into(image);
            } else {
                Picasso.get().load(voucher.imageDetailUrl).fit().centerCrop().placeholder(R.drawable.placeholder_adapter).into(image);
            }

            // Falls back to name when titleShort is empty. The title is parsed as HTML, and legacy
            // mode gives the same result as the older call used before API level N.
            String title = !TextUtils.isEmpty(voucher.titleShort) ? voucher.titleShort : voucher.name;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                name.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else {
                name.setText(Html.fromHtml(title));
            }
            name.setTextColor(ContextCompat.getColor(itemView.getContext(), CategoryUtil.getColorResId(catNum)));
            validTo.setText(itemView.getContext().getString(R.string.valid_to, DateUtil.getDate(voucher.validTo)));

            if (TypeUtil.isJoker(voucher.voucherType)) {
                jokerImage.setVisibility(View.VISIBLE);
            } else {
                jokerImage.setVisibility(View.GONE);
            }

            savings.setText(HtmlTextUtil.getHtmlAsString(voucher.savingText));
            savings.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), CategoryUtil.getColorResId(catNum)));

        }


        /**
         * Unlike showVoucherData, this needs no last known location: any item position other than
         * 0,0 shows the distance row.
         */
        public void showLocationItem(LocationItem locationItem) {
            this.locationItem = locationItem;


            name.setText(locationItem.title);
            name.setTextColor(ContextCompat.getColor(itemView.getContext(), CategoryUtil.getColorResId(catNum)));

            if (locationItem.latitude == 0 && locationItem.longitude == 0) {
                containerLocation.setVisibility(View.GONE);
            } else {
                if (locationItem.distance < 0.05)
                    tvLocation.setText(itemView.getContext().getString(R.string.under_fifty_m));
                else
                    tvLocation.setText(itemView.getContext().getString(R.string.voucher_location, String.format("%.1f", locationItem.distance)));
                containerLocation.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(locationItem.image)) {
                Picasso.get().load(locationItem.image).fit().centerCrop().placeholder(R.drawable.placeholder_adapter).into(image);
            } else {
                // Cancelling stops an earlier Picasso load for this recycled ImageView from
                // replacing the placeholder later.
                Picasso.get().cancelRequest(image);
                image.setImageResource(R.drawable.placeholder_adapter);
            }

            // Each type branch sets the visibility of validTo, jokerImage and savings itself,
            // because a recycled holder would otherwise keep values left over from its previous
            // item.
            if (locationItem.type == 3) {
                validTo.setVisibility(View.GONE);
                jokerImage.setVisibility(View.GONE);
                savings.setVisibility(View.GONE);
            } else if (locationItem.type == 1) {
                // A date is hidden when it is empty or equals the type as text, for example
                // validTo "1" on a type 1 item. The same rule applies to savingText below.
                if (TextUtils.isEmpty(locationItem.validTo) || locationItem.validTo.equals(locationItem.type + "")) {
                    validTo.setVisibility(View.GONE);
                } else {
                    validTo.setVisibility(View.VISIBLE);
                    validTo.setText(itemView.getContext().getString(R.string.valid_to, DateUtil.getDate(locationItem.validTo)));
                }

                jokerImage.setVisibility(locationItem.isJoker ? View.VISIBLE : View.GONE);

                if (TextUtils.isEmpty(locationItem.savingText) || locationItem.savingText.equals(locationItem.type + "")) {
                    savings.setVisibility(View.GONE);

                } else {
                    savings.setVisibility(View.VISIBLE);
                    savings.setText(HtmlTextUtil.getHtmlAsString(locationItem.savingText));
                    savings.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), CategoryUtil.getColorResId(catNum)));
                }


            } else if (locationItem.type == 2 && !TextUtils.isEmpty(locationItem.validTo)) {
                validTo.setVisibility(View.VISIBLE);
                // For type 2, validTo must hold a whole number, because Long.parseLong throws
                // NumberFormatException on any other text.
                validTo.setText(DateUtil.getLongDate(Long.parseLong(locationItem.validTo)));
                jokerImage.setVisibility(View.GONE);
                savings.setVisibility(View.GONE);
            } else {
                // Reached for types other than 1, 2 and 3, and for type 2 with an empty validTo.
                // The validTo view is reused to show the branch street. Its visibility changes
                // only when the lookup answers, so until then it keeps its previous state.
                loadStreetIntoTextView(locationItem.branchId, validTo);
                jokerImage.setVisibility(View.GONE);
                savings.setVisibility(View.GONE);
            }


        }


        /**
         * Sends the last item bound to this holder, which is a location item for category 11 and a
         * voucher otherwise.
         */
        @OnClick(R.id.container_voucher_category)
        protected void onClickedVoucher(View view) {
            if (catNum == 11) {
                voucherClickedListener.onLocationItemClicked(locationItem);
            } else {
                voucherClickedListener.onVoucherClicked(voucher);
            }
        }

        private void loadStreetIntoTextView(
                final int id, final TextView text) {

            LoadBranchById.RequestValues requestValues = new LoadBranchById.RequestValues();
            requestValues.id = id;
            // Captured so both callbacks can compare, by identity, against the item the holder
            // shows now. If the holder was bound to another item in between, the answer is dropped
            // instead of writing a street into the wrong row.
            final LocationItem requestedItem = locationItem;

            UseCaseHandler.getInstance().execute(new LoadBranchById(PlusClub.get().branchDataSource()),
                    requestValues,
                    new UseCase.UseCaseCallback<LoadBranchById.ResponseValues>() {
                        @Override
                        public void onSuccess(LoadBranchById.ResponseValues response) {
                            if (VoucherCategoryViewHolder.this.locationItem != requestedItem) {
                                return;
                            }
                            Branch branch = response.branch;

                            text.setText(branch.street);
                            text.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(LoadBranchById.ResponseValues response) {
                            if (VoucherCategoryViewHolder.this.locationItem != requestedItem) {
                                return;
                            }
                            // A failed lookup hides the row's date/street line, the same view the
                            // success path fills with the street.
                            text.setVisibility(View.GONE);

                        }
                    });
        }

    }


    /**
     * Receives taps on rows. onVoucherClicked is used for all categories except 11, and
     * onLocationItemClicked only for category 11.
     */
    public interface VoucherClickedListener {
        void onVoucherClicked(Voucher voucher);


        void onLocationItemClicked(LocationItem locationItem);
    }
}
