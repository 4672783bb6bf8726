/*
 * Shows one category's entries in a RecyclerView, either as vouchers or as location items but
 * never both. Each setter clears the other list, and a non-empty location list switches the count
 * and binding to location mode. Both setters append an empty trailing item that the holder draws
 * as a coloured "more" box. For location items the holder starts asynchronous use-case lookups for
 * the branch street and the voucher's favourite state, and drops their results if it has been
 * rebound in the meantime. Taps on an entry, the more box or the favourite icon reach the listener
 * together with the adapter's category number.
 */
package com.melvitra.kelag.vouchers.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.domain.detail.LoadBranchById;
import com.melvitra.kelag.domain.voucher.GetVoucherById;
import com.melvitra.kelag.network.models.Branch;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.HtmlTextUtil;
import com.melvitra.kelag.utils.TypeUtil;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VoucherHomeAdapter extends RecyclerView.Adapter<VoucherHomeAdapter.VoucherHomeViewHolder> {

    /**
     * Every callback also receives the adapter's catNum, whatever item was tapped.
     */
    public interface VoucherSelectedListener {
        void onVoucherSelected(Voucher voucher, int catNum);

        void onLocationItemSelected(LocationItem item, int catNum);

        void onVoucherFavoriteClicked(Voucher voucher, int catNum);

        void onLocationItemFavoriteClicked(LocationItem item, int catNum);

        void onMoreTextSelected(int catNum);

        void onMoreBoxSelected(int catNum);
    }

    /**
     * Category number used both for CategoryUtil colour lookups and as the catNum argument of
     * every listener call.
     */
    private int catNum;

    private final VoucherSelectedListener voucherSelectedListener;

    /**
     * Only one of these two lists holds entries at a time, since each setter clears the other. An
     * empty locationItems is what selects voucher mode.
     */
    private List<Voucher> voucherList = new ArrayList<>();
    private List<LocationItem> locationItems = new ArrayList<>();

    public VoucherHomeAdapter(int catNum, VoucherSelectedListener voucherSelectedListener) {
        this.catNum = catNum;
        this.voucherSelectedListener = voucherSelectedListener;
    }

    @Override
    public VoucherHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_voucher_small, parent, false);
        return new VoucherHomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VoucherHomeViewHolder holder, int position) {
        // In voucher mode the position is bounds-checked, and an out-of-range position leaves the
        // holder as it was. Location mode indexes the list directly.
        if(locationItems.isEmpty()) {
            if (position >= 0 && position < voucherList.size()) {
                holder.showData(voucherList.get(position), position);
            }
        } else {
            holder.showLocationData(locationItems.get(position), position);
        }
    }

    /**
     * Replaces the voucher list and switches to voucher mode, and the caller's list is changed too
     * because it gains the placeholder. If the sizes are equal after appending, entries are
     * overwritten in place: for example, 3 old vouchers plus placeholder (4) against 3 new ones
     * plus placeholder (4). Otherwise the list is cleared and refilled, and in both cases the
     * whole list is redrawn. A null list leaves everything untouched.
     */
    public void setData(List<Voucher> voucherList) {
        if (voucherList == null) {
            return;
        }

        locationItems.clear();

        // trailing placeholder item shown as the "more" box
        voucherList.add(new Voucher());

        if (voucherList.size() == this.voucherList.size()) {
            for(int i=0; i<voucherList.size(); i++) {
                this.voucherList.set(i, voucherList.get(i));
            }
        } else { // something changed
            this.voucherList.clear();
            this.voucherList.addAll(voucherList);
        }
        notifyDataSetChanged();
    }

    /**
     * Works like setData for location items: voucher mode ends and the caller's list gains a
     * placeholder. Because that placeholder is always present afterwards, the adapter stays in
     * location mode until setData is called.
     */
    public void setLocationData(List<LocationItem> locationItems) {
        if (locationItems == null) {
            return;
        }

        voucherList.clear();

        // trailing placeholder item shown as the "more" box
        locationItems.add(new LocationItem());

        if(locationItems.size() == this.locationItems.size()) {
            for(int i=0; i<locationItems.size(); i++) {
                this.locationItems.set(i, locationItems.get(i));
            }
        } else {
            this.locationItems.clear();
            this.locationItems.addAll(locationItems);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With both lists empty, as before any setter runs, voucher mode applies and the count is
        // 0.
        if(locationItems.isEmpty()) {
            return voucherList.size();
        } else {
            return locationItems.size();
        }
    }

    /**
     * Renders one entry and remembers which one, so that clicks and asynchronous results can be
     * matched to the current binding.
     */
    public class VoucherHomeViewHolder extends RecyclerView.ViewHolder {

        private UseCaseHandler useCaseHandler = UseCaseHandler.getInstance();

        @BindView(R.id.container_adapter_voucher)
        View container;
        @BindView(R.id.voucher_image)
        ImageView image;
        @BindView(R.id.title_voucher)
        TextView title;
        @BindView(R.id.text_voucher)
        TextView text;
        @BindView(R.id.view_color)
        View colorLine;
        @BindView(R.id.container_more)
        View containerMore;
        @BindView(R.id.view_show_more)
        View more;

        @BindView(R.id.image_voucher_joker)
        protected AppCompatImageView jokerImg;

        @BindView(R.id.image_voucher_favorite)
        protected AppCompatImageView favoriteImg;

        @BindView(R.id.out_more)
        protected TextView outMore;

        /**
         * True when the holder is bound at the final position, which holds the placeholder. Click
         * routing checks it before voucher or item.
         */
        private boolean isLastPosition;

        /**
         * Each bind sets one of these from its list and clears the other, which tells the click
         * handlers which mode the entry came from.
         */
        private Voucher voucher;
        private LocationItem item;

        public VoucherHomeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        private void showData(Voucher voucher, int position) {
            this.voucher = voucher;
            this.item = null;
            // With 3 vouchers plus the placeholder the size is 4, so only position 3 is drawn as
            // the more box.
            this.isLastPosition = position == voucherList.size() - 1;

            // Holders are recycled, so the joker and favourite icons are reset before each bind.
            jokerImg.setVisibility(View.GONE);
            favoriteImg.setVisibility(View.VISIBLE);

            if(voucher.isFavorite) {
                favoriteImg.setImageResource(R.drawable.ic_favorite_checked);
            } else {
                favoriteImg.setImageResource(R.drawable.ic_favorite_unchecked);
            }

            if (isLastPosition) {
                containerMore.setVisibility(View.VISIBLE);
                more.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), CategoryUtil.getColorResId(catNum)));
                outMore.setText(R.string.more);
                text.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                colorLine.setVisibility(View.GONE);
            } else {
                containerMore.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                CategoryUtil.colorCategory(itemView.getContext(), catNum, title, text, colorLine);

                // The short title is preferred, and the full name is the fallback when it is null
                // or empty.
                if (!TextUtils.isEmpty(voucher.titleShort)) {
                    title.setText(voucher.titleShort);
                } else {
                    title.setText(voucher.name);
                }
                text.setText(HtmlTextUtil.getHtmlAsString(voucher.savingText));

                Picasso.get().load(voucher.imageDetailUrl).centerCrop().fit().placeholder(R.drawable.placeholder_adapter).into(image);

                // The joker icon appears only on normal entries whose voucher type TypeUtil counts
                // as a joker.
                jokerImg.setVisibility(TypeUtil.isJoker(voucher.voucherType) ? View.VISIBLE : View.GONE);
                colorLine.setVisibility(View.VISIBLE);
            }
        }

        private void showLocationData(LocationItem item, int position) {
            this.item = item;
            this.voucher = null;
            this.isLastPosition = position == locationItems.size() - 1;

            // Reset here because a recycled holder may still show the joker icon from its previous
            // item.
            jokerImg.setVisibility(View.GONE);

            if (isLastPosition) {
                containerMore.setVisibility(View.VISIBLE);
                more.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), CategoryUtil.getColorResId(catNum)));

                LocationManager lm = (LocationManager)itemView.getContext().getSystemService(Context.LOCATION_SERVICE);
                // The more box reads "more" only when location services are on and coarse location
                // permission is granted; otherwise it shows the location_disabled string.
                if (LocationManagerCompat.isLocationEnabled(lm) &&
                        (ContextCompat.checkSelfPermission(PlusClub.get(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    outMore.setText(R.string.more);
                } else {
                    outMore.setText(R.string.location_disabled);
                }

                title.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                colorLine.setVisibility(View.GONE);
            } else {
                outMore.setText(R.string.more);

                containerMore.setVisibility(View.GONE);
                CategoryUtil.colorCategory(itemView.getContext(), catNum, title, text, colorLine);

                title.setText(item.title);
                // The street is filled in later by a branch lookup keyed on the item's branchId.
                loadStreetIntoTextView(item.branchId, text);

                Picasso.get().load(item.image).centerCrop().fit().placeholder(R.drawable.placeholder_adapter).into(image);

                title.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
                colorLine.setVisibility(View.VISIBLE);
            }

            // Type 1 items may show the joker icon. For every other type it stays hidden after the
            // reset above.
            if(item.type == 1) {
                jokerImg.setVisibility(item.isJoker ? View.VISIBLE : View.GONE);
            }

            // Types 1 and 4 fetch their voucher to show its favourite state, and every other type
            // hides the favourite icon.
            if(item.type == 1 || item.type == 4) {
                loadVoucher(item.id);
            } else {
                favoriteImg.setVisibility(View.GONE);
            }
        }

        /**
         * Fetches the voucher by id through the holder's use-case handler, then sets the favourite
         * icon from its isFavorite flag or hides the icon on error.
         */
        private void loadVoucher(int id) {
            GetVoucherById.RequestValues requestValues = new GetVoucherById.RequestValues();
            requestValues.id = id;
            // Captures the item bound now. The callbacks compare it by identity with the holder's
            // current item and ignore results if the holder has been rebound to another entry
            // since the request.
            final LocationItem boundItem = item;

            useCaseHandler.execute(new GetVoucherById(PlusClub.get().voucherDataSource()),
                    requestValues, new UseCase.UseCaseCallback<GetVoucherById.ResponseValues>() {
                @Override
                public void onSuccess(GetVoucherById.ResponseValues response) {
                    if (item != boundItem) {
                        return;
                    }
                    favoriteImg.setVisibility(View.VISIBLE);

                    if(response.voucher.isFavorite) {
                        favoriteImg.setImageResource(R.drawable.ic_favorite_checked);
                    } else {
                        favoriteImg.setImageResource(R.drawable.ic_favorite_unchecked);
                    }
                }

                @Override
                public void onError(GetVoucherById.ResponseValues response) {
                    if (item != boundItem) {
                        return;
                    }
                    favoriteImg.setVisibility(View.GONE);
                }
            });
        }

        /**
         * The more box is tested first because the placeholder is also stored in voucher or item.
         * A non-null voucher then means voucher mode, and otherwise the location item is reported.
         */
        @OnClick(R.id.container_adapter_voucher)
        protected void onClickedItem(View v) {
            if (isLastPosition) {
                voucherSelectedListener.onMoreBoxSelected(catNum);
            } else if (voucher != null) {
                voucherSelectedListener.onVoucherSelected(voucher, catNum);
            } else {
                voucherSelectedListener.onLocationItemSelected(item, catNum);
            }
        }

        @OnClick(R.id.image_voucher_favorite)
        protected void onFavoriteClicked(View v) {
            // A non-null voucher means voucher mode; otherwise the currently bound location item
            // is passed on.
            if (voucher != null) {
                voucherSelectedListener.onVoucherFavoriteClicked(voucher, catNum);
            } else {
                voucherSelectedListener.onLocationItemFavoriteClicked(item, catNum);
            }
        }

        /**
         * Looks up the branch and writes its street into the given text view, showing it on
         * success and hiding it on error. The same identity check as in loadVoucher discards stale
         * results.
         */
        private void loadStreetIntoTextView(int branchId, TextView text) {
            LoadBranchById.RequestValues requestValues = new LoadBranchById.RequestValues();
            requestValues.id = branchId;
            final LocationItem boundItem = item;

            UseCaseHandler.getInstance().execute(new LoadBranchById(PlusClub.get().branchDataSource()), requestValues, new UseCase.UseCaseCallback<LoadBranchById.ResponseValues>() {
                @Override
                public void onSuccess(LoadBranchById.ResponseValues response) {
                    if (item != boundItem) {
                        return;
                    }
                    Branch branch = response.branch;
                    text.setText(branch.street);
                    text.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(LoadBranchById.ResponseValues response) {
                    if (item != boundItem) {
                        return;
                    }
                    text.setVisibility(View.GONE);
                }
            });
        }
    }
}
