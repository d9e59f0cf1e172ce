/*
 * Lets a screen show ads: a subclass passes its top and bottom FrameLayouts to showAds, which
 * calls AdStandIn.show on each, top first.
 */
package tai.mengzhu.circle.ad;

import android.widget.FrameLayout;

import ads.AdStandIn;

import tai.mengzhu.circle.base.BaseActivity;

/** Shows a banner ad in each container handed to showAds. */
public abstract class AdBaseActivity extends BaseActivity {

    protected void showAds(FrameLayout top, FrameLayout bottom) {
        AdStandIn.show(top);
        AdStandIn.show(bottom);
    }
}
