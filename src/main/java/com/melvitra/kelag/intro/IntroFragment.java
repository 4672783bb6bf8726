/*
 * Shows the intro pages in a ViewPager fed by IntroAdapter, with a circle indicator tied to that
 * pager. The skip button hands control to the host IntroActivity's goToSplash.
 */
package com.melvitra.kelag.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.adapters.IntroAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroFragment extends Fragment {

    @BindView(R.id.intro_slider)
    CirclePageIndicator slider;
    @BindView(R.id.intro_viewPager)
    ViewPager viewPager;

    IntroAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        // Binding must come before setupViewPager, because slider and viewPager stay null until
        // bound.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    private void setupViewPager() {
        // Uses the child fragment manager because the page fragments are nested inside this
        // fragment.
        adapter = new IntroAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);

        // The indicator reads the pager's adapter, so the adapter is set first.
        slider.setViewPager(viewPager);

    }

    @OnClick(R.id.btn_skip)
    protected void onClickedSkip() {
        // Skip does nothing under any other host activity. It also does nothing while detached,
        // because a null activity fails the instanceof test.
        if (getActivity() instanceof IntroActivity) {
            ((IntroActivity) getActivity()).goToSplash();
        }
    }
}
