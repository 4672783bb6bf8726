/*
 * Connects VoucherHomeFragment's annotated fields and click methods to an inflated layout;
 * ButterKnife.bind in the fragment's onCreateView constructs it. The constructor looks up each id
 * under the given root, fails through Utils.findRequired* when a view is missing or has the wrong
 * type, and assigns the results to the fragment's fields. It also installs debouncing click
 * listeners on the offline container and the floating action button. unbind reverses all of this
 * by clearing every field and both listeners, and a binding can be released only once.
 */
package com.melvitra.kelag.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;
import com.viewpagerindicator.CirclePageIndicator;

public class VoucherHomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards, which is how a second unbind is detected.
     */
    private VoucherHomeFragment target;

    /**
     * Kept here because unbind clears the fragment's fields first and still needs these views to
     * remove their listeners; the button has no field on the fragment at all.
     */
    private View offlineContainerView;
    private View floatingActionButtonView;

    public VoucherHomeFragment_ViewBinding(final VoucherHomeFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'scrollView'", NestedScrollView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_top, "field 'viewPager'", ViewPager.class);
        target.sliderIndicators = Utils.findRequiredViewAsType(source, R.id.slider_indicators, "field 'sliderIndicators'", CirclePageIndicator.class);
        target.viewContainerNew = Utils.findRequiredView(source, R.id.cat_new, "field 'viewContainerNew'");
        target.viewContainerLocation = Utils.findRequiredView(source, R.id.cat_location, "field 'viewContainerLocation'");
        target.viewContainerEnjoyment = Utils.findRequiredView(source, R.id.cat_enjoyment, "field 'viewContainerEnjoyment'");
        target.viewContainerCulture = Utils.findRequiredView(source, R.id.cat_culture, "field 'viewContainerCulture'");
        target.viewContainerLeisure = Utils.findRequiredView(source, R.id.cat_leisure, "field 'viewContainerLeisure'");
        target.viewContainerShopping = Utils.findRequiredView(source, R.id.cat_shopping, "field 'viewContainerShopping'");
        target.viewContainerSkiing = Utils.findRequiredView(source, R.id.cat_skiing, "field 'viewContainerSkiing'");
        target.viewContainerSport = Utils.findRequiredView(source, R.id.cat_sport, "field 'viewContainerSport'");
        target.viewContainerAll = Utils.findRequiredView(source, R.id.cat_all, "field 'viewContainerAll'");
        target.viewContainerFavorite = Utils.findRequiredView(source, R.id.cat_favorite, "field 'viewContainerFavorite'");
        target.viewContainerGifts = Utils.findRequiredView(source, R.id.cat_gifts, "field 'viewContainerGifts'");
        target.progressContainer = Utils.findRequiredView(source, R.id.home_progress, "field 'progressContainer'");
        View view;
        // One lookup serves both the offlineContainer field and the onClickedOffline handler,
        // which is why the error description names both.
        view = Utils.findRequiredView(source, R.id.container_offline, "field 'offlineContainer' and method 'onClickedOffline'");
        target.offlineContainer = view;
        offlineContainerView = view;
        // The debouncing listener drops rapid repeated clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOffline();
            }
        });
        target.iconGroup = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'iconGroup'", Group.class);
        target.connectionInfoImage = Utils.findRequiredViewAsType(source, R.id.image_connection_info, "field 'connectionInfoImage'", ImageView.class);
        target.offlineInfo = Utils.findRequiredViewAsType(source, R.id.info_offline, "field 'offlineInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'onSearchClicked'");
        floatingActionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view, which onSearchClicked does not read.
                target.onSearchClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VoucherHomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.viewPager = null;
        target.sliderIndicators = null;
        target.viewContainerNew = null;
        target.viewContainerLocation = null;
        target.viewContainerEnjoyment = null;
        target.viewContainerCulture = null;
        target.viewContainerLeisure = null;
        target.viewContainerShopping = null;
        target.viewContainerSkiing = null;
        target.viewContainerSport = null;
        target.viewContainerAll = null;
        target.viewContainerFavorite = null;
        target.viewContainerGifts = null;
        target.progressContainer = null;
        target.offlineContainer = null;
        target.iconGroup = null;
        target.connectionInfoImage = null;
        target.offlineInfo = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, so the
        // views no longer point at it.
        offlineContainerView.setOnClickListener(null);
        offlineContainerView = null;
        floatingActionButtonView.setOnClickListener(null);
        floatingActionButtonView = null;
    }
}
