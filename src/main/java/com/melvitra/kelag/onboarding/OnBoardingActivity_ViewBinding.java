/*
 * Binds the onboarding activity's view fields and close-click handler from a view hierarchy. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches a
 * debouncing listener to the close view that calls onClickedClose. unbind clears the fields and
 * the listener, and it works only once per binding.
 */
package com.melvitra.kelag.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class OnBoardingActivity_ViewBinding implements Unbinder
{
    private OnBoardingActivity target;

    private View closeActionView;

    public OnBoardingActivity_ViewBinding(
            final OnBoardingActivity target
    )
    {
        // Without an explicit source, the window's decor view is searched, which contains the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public OnBoardingActivity_ViewBinding(
            final OnBoardingActivity target, final View source
    )
    {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicator'", CustomCirclePageIndicator.class);
        // One lookup serves both the field and the click handler; the description string names
        // both so a missing view reports either use.
        View view = Utils.findRequiredView(source, R.id.action_close, "field 'closeAction' and method 'onClickedClose'");
        target.closeAction = Utils.castView(view, R.id.action_close, "field 'closeAction'", TextView.class);
        this.closeActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                    View clickedView
            )
            {
                target.onClickedClose();
            }
        });
    }

    @Override
    public void unbind()
    {
        final OnBoardingActivity target = this.target;
        // A second unbind throws because target was already cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.indicator = null;
        target.closeAction = null;

        // Removing the listener stops the view from holding a reference back to the activity
        // through the anonymous class.
        this.closeActionView.setOnClickListener(null);
        this.closeActionView = null;
    }
}
