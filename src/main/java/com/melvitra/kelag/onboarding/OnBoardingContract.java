/*
 * Defines the presenter and view pair for the onboarding tour, plus the int codes that choose
 * which tour is shown.
 */
package com.melvitra.kelag.onboarding;

import androidx.fragment.app.Fragment;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

public interface OnBoardingContract
{
    /**
     * Plain int codes passed through intents; 3 means the redeem tour followed by the joker tour.
     */
    @interface OnBoardingType
    {
        int LOGIN = 0;
        int JOKER = 1;
        int REDEEM = 2;
        int REDEEM_AND_JOKER = 3;
    }

    interface Presenter extends BasePresenter<OnBoardingContract.View>
    {
        /**
         * Only stores the type; updateOnBoarding also clears and rebuilds the slides.
         */
        void setOnBoardingType(final int onboardingType);

        void updateOnBoarding(final @OnBoardingType int onBoardingType);
    }

    interface View extends BaseView<Presenter>
    {
        void setIntroFragments(final List<Fragment> fragments);

        void finishOnBoarding();
    }
}
