/*
 * Builds the slide list for the chosen tour type and pushes it to the attached view, and it marks
 * that tour as shown in OnBoardingHandler. The type defaults to LOGIN until setOnBoardingType
 * changes it. takeView builds the list only while it is empty, so a resume after a pause neither
 * rebuilds the slides nor marks the tour again. updateOnBoarding clears the list and rebuilds it
 * for a new type.
 */
package com.melvitra.kelag.onboarding;

import androidx.fragment.app.Fragment;

import com.melvitra.kelag.R;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingPresenter implements OnBoardingContract.Presenter
{
    private OnBoardingContract.View view;

    /**
     * Kept across detach and reattach; whether it is empty tells takeView if setup has already
     * run.
     */
    private final List<Fragment> introFragments = new ArrayList<>();
    private int onBoardingType = OnBoardingContract.OnBoardingType.LOGIN;

    public static OnBoardingPresenter getInstance()
    {
        return new OnBoardingPresenter();
    }

    @Override
    public void dropView()
    {
        this.view = null;
    }

    //region Implementation
    @Override
    public void takeView(
            final OnBoardingContract.View view
    )
    {
        this.view = view;

        if(this.introFragments.isEmpty())
        {
            this.setupOnboarding();
        }
    }

    /**
     * REDEEM and REDEEM_AND_JOKER get the same slides, because the chaining to the joker tour is
     * handled in the activity; an unknown code builds nothing, so the list stays empty and the
     * next takeView tries again.
     */
    private void setupOnboarding()
    {
        if(this.onBoardingType == OnBoardingContract.OnBoardingType.LOGIN)
        {
            setupLoginFragmentsList();
            // The tour counts as shown as soon as its slides are built, not when the user finishes
            // it.
            OnBoardingHandler.setOnBoardingLoginShown();
        }
        else if(this.onBoardingType == OnBoardingContract.OnBoardingType.REDEEM_AND_JOKER)
        {
            setupRedeemFragmentList();
            OnBoardingHandler.setOnBoardingRedeemShown();
        }
        else if(this.onBoardingType == OnBoardingContract.OnBoardingType.JOKER)
        {
            setupJokerFragmentList();
            OnBoardingHandler.setOnBoardingJokerShown();
        }
        else if(this.onBoardingType == OnBoardingContract.OnBoardingType.REDEEM)
        {
            setupRedeemFragmentList();
            OnBoardingHandler.setOnBoardingRedeemShown();
        }
    }

    private void setupJokerFragmentList()
    {
        this.introFragments.clear();
        this.introFragments.add(OnBoardingFragment.getInstance(R.layout.fragment_onboarding_joker_1));
        this.introFragments.add(OnBoardingFragment.getInstance(R.layout.fragment_onboarding_joker_2));

        // Needs an attached view, so updateOnBoarding must be called between takeView and
        // dropView.
        this.view.setIntroFragments(this.introFragments);
    }

    private void setupRedeemFragmentList()
    {
        this.introFragments.clear();
        this.introFragments.add(OnBoardingFragment.getInstance(R.layout.fragment_onboarding_redeem_1));
        this.introFragments.add(OnBoardingFragment.getInstance(R.layout.fragment_onboarding_redeem_2));

        this.view.setIntroFragments(this.introFragments);
    }

    private void setupLoginFragmentsList()
    {
        this.introFragments.clear();
        this.introFragments.add(OnBoardingFragment.getInstance(R.layout.fragment_onboarding_login_1));
        this.introFragments.add(OnBoardingFragment.getInstance(R.layout.fragment_onboarding_login_2));

        this.view.setIntroFragments(this.introFragments);
    }
    //endregion Implementation

    @Override
    public void setOnBoardingType(final int onboardingType)
    {
        this.onBoardingType = onboardingType;
    }

    @Override
    public void updateOnBoarding(final @OnBoardingContract.OnBoardingType int onBoardingType)
    {
        // Clearing first makes setupOnboarding rebuild even if a list already exists.
        this.introFragments.clear();
        this.onBoardingType = onBoardingType;
        this.setupOnboarding();
    }
}
