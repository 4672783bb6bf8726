package com.melvitra.kelag.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * The onboarding pager's dots. Radius, centring and page colour are set by OnBoardingActivity.
 */
public class CustomCirclePageIndicator extends CirclePageIndicator {

    public CustomCirclePageIndicator(Context context) {
        super(context);
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
