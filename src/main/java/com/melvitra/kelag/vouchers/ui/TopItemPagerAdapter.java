package com.melvitra.kelag.vouchers.ui;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvitra.kelag.fragments.TopItemPagerFragment;
import com.melvitra.kelag.utils.TopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that creates one {@link TopItemPagerFragment} per top item.
 */
public final class TopItemPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "TopItemPagerAdapter";
    /**
     * The adapter keeps its own list, and data() copies the caller's items into it. Later changes
     * to the caller's list reach the pager only through another data() call.
     */
    private final List<TopItem> topItems;

    private TopItemPagerFragment.OnTopItemSelectedListener onTopItemSelectedListener;

    /**
     * First item id of the current data set, so that pages made for earlier data are not reused.
     */
    private long baseItemId;

    public TopItemPagerAdapter(FragmentManager fragmentManager, TopItemPagerFragment.OnTopItemSelectedListener onTopItemSelectedListener) {
        super(fragmentManager);
        topItems = new ArrayList<>();
        this.onTopItemSelectedListener = onTopItemSelectedListener;
    }

    /**
     * Provides data to the adapter.
     *
     * @param topItems the top items
     */
    public final void data(List<TopItem> topItems) {
        baseItemId += this.topItems.size();
        this.topItems.clear();
        this.topItems.addAll(topItems);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
        // position yet. An existing page keeps the item it was created with.
        TopItemPagerFragment topItemPagerFragment = new TopItemPagerFragment();
        topItemPagerFragment.data(topItems.get(position), onTopItemSelectedListener);
        Log.v(TAG, "[data] : " + position + " eventsize " + topItems.size());
        return topItemPagerFragment;
    }

    @Override
    public int getCount() {
        return topItems.size();
    }

    @Override
    public long getItemId(int position) {
        return baseItemId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
