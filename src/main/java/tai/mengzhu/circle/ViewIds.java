package tai.mengzhu.circle;

import com.etry.srfh.bsrhj.R;

public final class ViewIds {
    public static final int emptyView = R.id.emptyView;
    public static final int topbar = R.id.topbar;
    public static final int topAdContainer = R.id.topAdContainer;
    public static final int bottomAdContainer = R.id.bottomAdContainer;
    public static final int list = R.id.list;
}
