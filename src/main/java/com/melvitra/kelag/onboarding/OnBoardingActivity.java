/*
 * Runs a paged onboarding tour whose slides come from a presenter. The activity reads the tour
 * type from its launch intent and passes it to the presenter, then sets up the pager, indicator
 * and bottom action. When the presenter gets the view in onResume, it fills the pager through
 * setIntroFragments. The bottom action moves forward one page, and on the last page it ends the
 * tour. For the combined redeem-and-joker type, ending the tour by the action or by back finishes
 * this instance and starts a new one of the joker type, so the two tours run back to back.
 */
package com.melvitra.kelag.onboarding;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;

import java.util.List;

public class OnBoardingActivity extends AppCompatActivity implements OnBoardingContract.View
{
    public static final String KEY_ON_BOARDING_TYPE = "OnBoardingTypeKey";

    private static final String TAG = "OnBoardingActivity";

    /**
     * getInstance builds a new presenter on each call, so each activity instance has its own
     * fragment list and type.
     */
    private final OnBoardingContract.Presenter presenter = OnBoardingPresenter.getInstance();

    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.indicators)
    protected CustomCirclePageIndicator indicator;
    @BindView(R.id.action_close)
    protected TextView closeAction;

    private OnBoardingAdapter adapter;

    //region StateMachine
    @Override
    protected void onCreate(
            final Bundle savedInstanceState
    )
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        // A launch without the extra falls back to the login tour.
        final int onboardingType = this.getIntent().getIntExtra(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.LOGIN);
        if (onboardingType == OnBoardingContract.OnBoardingType.REDEEM_AND_JOKER)
        {
            showBothDetailScreens = true;
        }
        // The type must be stored before onResume calls takeView, because the presenter picks the
        // slides from it there.
        this.presenter.setOnBoardingType(onboardingType);

        this.setupPager();
    }

    /**
     * True only for REDEEM_AND_JOKER; it decides whether ending this tour chains into the joker
     * tour.
     */
    boolean showBothDetailScreens = false;

    private void setupPager()
    {
        // 1: only the current fragment is resumed
        this.adapter = new OnBoardingAdapter(this.getSupportFragmentManager(), 1);
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.v(TAG, "[onPageScrolled] position: " + position);
                // The label is recomputed on every scroll callback; with two pages, position 1
                // gives 1 + 1 == 2 and shows close, while position 0 shows continue.
                OnBoardingActivity.this.closeAction.setText(
                        OnBoardingActivity.this.getString(position + 1 == OnBoardingActivity.this.adapter.getCount() ? R.string.onboarding_close : R.string.onboarding_continue));
            }



            @Override
            public void onPageSelected(int position)
            {
                //DO NOTHING
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                //DO NOTHING
            }
        });

        this.pager.setAdapter(this.adapter);
        this.indicator.setRadius(this.getResources().getDimension(R.dimen.radius_circle_indicators));
        this.indicator.setCentered(true);
        this.indicator.setViewPager(this.pager);
        this.indicator.setPageColor(ContextCompat.getColor(this, R.color.grey_code));

        // Sets the label before any scroll event has fired; a page count of one or less shows
        // close at once.
        this.closeAction.setText(this.getString(this.adapter.getCount() > 1 ? R.string.onboarding_continue : R.string.onboarding_close));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // On the first attach, the presenter builds the slide list and hands it back through
        // setIntroFragments; on later attaches the pager keeps what it already has.
        this.presenter.takeView(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Detaches the view so the presenter stops calling into a paused activity.
        this.presenter.dropView();
    }
    //endregion StateMachine

    //region OnBoardingContract.View
    @Override
    public void setIntroFragments(
            final List<Fragment> fragments
    )
    {
        this.adapter.setData(fragments);
    }
    //endregion OnBoardingContract.View

    @OnClick(R.id.action_close)
    protected void onClickedClose()
    {
        // Checks for the last page: with two pages, index 1 ends the tour and index 0 scrolls to
        // index 1.
        if ((this.pager.getCurrentItem() + 1) == this.adapter.getCount())
        {
            if (showBothDetailScreens) {
                startJokerOnboarding();
            } else {
                this.finishOnBoarding();
            }
        }
        else
        {
            this.pager.setCurrentItem(this.pager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back skips the remaining pages of the current tour, but in combined mode it still opens
        // the joker tour.
        if(showBothDetailScreens) {
            //User can skip the whole redeem onboarding but he will only skip the redeem detail screens!
            //So here, after he closed the onboarding, he starts directly the second one.
            startJokerOnboarding();
        } else {
            this.finishOnBoarding();
        }
    }

    @Override
    public void finishOnBoarding()
    {
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.finish();
    }

    /**
     * Finishes this instance and starts a new one with the JOKER type; that instance leaves
     * showBothDetailScreens false, so the chain happens only once.
     */
    private void startJokerOnboarding(){
        finish();
        Bundle bundleWithType = new Bundle();
        bundleWithType.putInt(OnBoardingActivity.KEY_ON_BOARDING_TYPE, OnBoardingContract.OnBoardingType.JOKER);
        PlusClub.get().navigator().startActivity(OnBoardingActivity.class, bundleWithType);
    }
}
