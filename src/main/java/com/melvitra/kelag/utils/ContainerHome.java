/*
 * Sets up one home row's header views in the constructor and gives the row a new
 * VoucherHomeAdapter. After that, setData and setLocationData pass items straight to that adapter.
 * The caller's listener gets the "more" tap with the row type and is also handed to the adapter.
 */
package com.melvitra.kelag.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.kelag.R;
import com.melvitra.kelag.network.models.Voucher;
import com.melvitra.kelag.vouchers.data.LocationItem;
import com.melvitra.kelag.vouchers.ui.VoucherHomeAdapter;

import java.util.List;

/**
 * One category row of the voucher home: icon, title and "more" link above a horizontal list.
 * The items themselves are handled by a VoucherHomeAdapter for the row's type (the category
 * number, 11 for the near-me row).
 */
public class ContainerHome {

    private final RecyclerView recyclerView;
    private final VoucherHomeAdapter adapter;

    public ContainerHome(Context context, final int type, ImageView categoryIcon, TextView categoryTitle, View viewMore,
                         RecyclerView recyclerView, final VoucherHomeAdapter.VoucherSelectedListener listener) {
        this.recyclerView = recyclerView;

        int color = ContextCompat.getColor(context, CategoryUtil.getColorResId(type));
        // The type indexes home_category_titles directly, with no range check, so type 11 needs at
        // least 12 titles. This differs from CategoryUtil.getColorResId, which falls back to a
        // default colour.
        categoryTitle.setText(context.getResources().getStringArray(R.array.home_category_titles)[type]);
        categoryTitle.setTextColor(color);
        categoryIcon.setImageResource(getIconResId(type));
        // Tints the icon with the same category colour as the title.
        categoryIcon.setColorFilter(color);

        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row's own type, e.g. 9 for the gifts row; type is final so this
                // listener can capture it.
                listener.onMoreTextSelected(type);
            }
        });

        adapter = new VoucherHomeAdapter(type, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private static int getIconResId(int type) {
        // Only 8, 9 and 11 have their own icons; every other type, including 0 to 7 and 10, gets
        // the vouchers icon.
        switch (type) {
            case 8:
                return R.drawable.ic_favorite_checked;
            case 9:
                return R.drawable.ic_gift;
            case 11:
                return R.drawable.ic_location_white;
            default:
                return R.drawable.ic_nav_vouchers;
        }
    }

    /**
     * The adapter appends its "more" placeholder to the given list.
     */
    public void setData(List<Voucher> vouchers) {
        adapter.setData(vouchers);
    }

    public void setLocationData(List<LocationItem> locationItems) {
        adapter.setLocationData(locationItems);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
