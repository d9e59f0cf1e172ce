/*
 * Shows the device's local videos in a vertical list, and a tap plays one in SimplePlayer.
 * initViews sets up the top bar, the ad slots and the adapter, then checks storage permission. If
 * permission is granted it loads at once. Otherwise the empty view offers a button that leads
 * through a confirm dialog to PermissionHelper, and a grant shows a loading state before loading.
 * Loading hides the empty view and hands a VideoLoadCallback to MediaLoader, which fills the
 * adapter when the scan ends. All view lookups go through findCachedView, which memoises
 * findViewById results in viewCache.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.media.picker.model.MediaModel;
import com.media.picker.util.MediaLoader;
import com.media.picker.util.permission.PermissionHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import permission.Permissions;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.adapter.VideoAdapter;
import tai.mengzhu.circle.base.BaseActivity;

public final class LocalVideoActivity extends AdBaseActivity {

    /**
     * Created in initViews. The static getAdapter accessor and the callbacks read it, so none of
     * them may run before initViews has set it.
     */
    private VideoAdapter adapter;
    /**
     * Memo of findViewById results keyed by view id, created lazily on the first findCachedView
     * call.
     */
    private HashMap<Integer, View> viewCache;

    /* Receives the local videos once they have been scanned. */
    public final class VideoLoadCallback extends Lambda<Unit> implements Function1<ArrayList<MediaModel>, Unit> {
        /**
         * Arity 1 is passed to the Kotlin Lambda base, matching the single-argument invoke below.
         */
        public VideoLoadCallback() {
            super(1);
        }

        /**
         * MediaLoader calls this with the scan result. It delegates to onResult and returns Unit,
         * as the Function1 contract requires.
         */
        @Override
        public Unit invoke(ArrayList<MediaModel> videos) {
            onResult(videos);
            return Unit.INSTANCE;
        }

        public final void onResult(ArrayList<MediaModel> videos) {
            LocalVideoActivity.hideLoading(LocalVideoActivity.this);
            LocalVideoActivity.getAdapter(LocalVideoActivity.this).setList(videos);
            // Set after the list so that a scan finding no videos shows empty_view in place of a
            // blank list.
            LocalVideoActivity.getAdapter(LocalVideoActivity.this).setEmptyView(com.etry.srfh.bsrhj.R.layout.empty_view);
        }
    }

    /**
     * Static bridges that let the inner and anonymous classes reach this activity's fields and
     * methods. Each one only forwards to the given instance.
     */
    public static final BaseActivity getActivity(LocalVideoActivity localVideoActivity) {
        return localVideoActivity.activity;
    }

    public static final VideoAdapter getAdapter(LocalVideoActivity localVideoActivity) {
        return localVideoActivity.adapter;
    }

    public static final Context getContext(LocalVideoActivity localVideoActivity) {
        return localVideoActivity.context;
    }

    public static final void hideLoading(LocalVideoActivity localVideoActivity) {
        localVideoActivity.hideLoading();
    }

    public static final void requestLoadVideos(LocalVideoActivity localVideoActivity) {
        localVideoActivity.loadVideos();
    }

    /**
     * Hides the permission prompt or loading state first, then starts the scan. Results arrive
     * later through VideoLoadCallback, not as a return value.
     */
    private final void loadVideos() {
        ((QMUIEmptyView) findCachedView(com.etry.srfh.bsrhj.R.id.emptyView)).hide();
        MediaLoader.loadVideos(activity, new VideoLoadCallback());
    }

    @Override
    protected int getLayoutId() {
        return com.etry.srfh.bsrhj.R.layout.activity_local_video;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(com.etry.srfh.bsrhj.R.id.topbar)).setTitle("我的视频").setTextColor(Color.WHITE);
        ((QMUITopBarLayout) findCachedView(com.etry.srfh.bsrhj.R.id.topbar)).addRightImageButton(com.etry.srfh.bsrhj.R.mipmap.back_white_icon, com.etry.srfh.bsrhj.R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocalVideoActivity.this.finish();
            }
        });
        // Fills the ad slots above and below the list.
        showAds((FrameLayout) findCachedView(com.etry.srfh.bsrhj.R.id.topAdContainer), (FrameLayout) findCachedView(com.etry.srfh.bsrhj.R.id.bottomAdContainer));
        this.adapter = new VideoAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(com.etry.srfh.bsrhj.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(this.adapter);
        // A tap plays the item at that position, passing its title and file path.
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MediaModel video = LocalVideoActivity.getAdapter(LocalVideoActivity.this).getItem(position);
                SimplePlayer.start(LocalVideoActivity.getActivity(LocalVideoActivity.this), video.getTitle(), video.getPath());
            }
        });
        // Either permission counts as access. With one of them granted, the list loads at once and
        // the prompt below is skipped.
        if (Permissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE") || Permissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            loadVideos();
            return;
        }
        ((QMUIEmptyView) findCachedView(com.etry.srfh.bsrhj.R.id.emptyView)).show(false, "未授予访问存储权限，无法访问本地视频", "", "去授权", new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The empty view's button asks for confirmation first. Cancel only dismisses
                // through the shared listener, while confirm dismisses and then requests
                // WRITE_EXTERNAL_STORAGE with a rationale message.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(LocalVideoActivity.getContext(LocalVideoActivity.this));
                builder.setMessage("是否去请求授权");
                builder.addAction("取消", CancelClickListener.INSTANCE);
                builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        BaseActivity activity = LocalVideoActivity.getActivity(LocalVideoActivity.this);
                        PermissionHelper.request(activity, "需要存储权限，用于图片、音视频的获取和保存，实现功能", new PermissionHelper.Callback() {
                            // A denial changes nothing, so the empty view and its button stay and
                            // the user can try again.
                            @Override
                            public void onDenied() {
                            }

                            // On a grant the empty view switches to a loading spinner. Then
                            // loadVideos runs the same path as the already-granted case.
                            @Override
                            public void onGranted() {
                                ((QMUIEmptyView) LocalVideoActivity.this.findCachedView(com.etry.srfh.bsrhj.R.id.emptyView)).show(true, "正在加载...", null, null, null);
                                LocalVideoActivity.requestLoadVideos(LocalVideoActivity.this);
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Returns the view for the given id, calling findViewById only on the first lookup. For
     * example, the topbar is fetched once at the setTitle call, and the second lookup in initViews
     * is served from viewCache. A null result is stored, but since get returns null, the next
     * lookup searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
