/*
 * Fills YinShiActivity's topbar and rv from the given root view. findRequiredViewAsType throws if
 * either id is missing or has another type. unbind does nothing, so the fields keep their views.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.etry.srfh.bsrhj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class YinShiActivity_ViewBinding implements Unbinder {

    public YinShiActivity_ViewBinding(YinShiActivity yinShiActivity, View view) {
        yinShiActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        yinShiActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
