// Stand-in for the ad service (not rebuilt): puts a plain placeholder banner into a container.
package ads;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {

    public static void show(FrameLayout container) {
        TextView banner = new TextView(container.getContext());
        banner.setText("广告");
        banner.setBackgroundColor(0xFFDDDDDD);
        container.addView(banner);
    }
}
