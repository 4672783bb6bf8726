package com.melvitra.kelag.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the onboarding pages the presenter supplies. It has no pages until setData runs.
 */
public class OnBoardingAdapter extends FragmentPagerAdapter {

    /**
     * The adapter keeps its own list, so later changes to the caller's list reach the pager only
     * through another setData call.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public OnBoardingAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public void setData(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
