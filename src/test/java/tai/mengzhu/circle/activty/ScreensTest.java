/*
 * Robolectric tests that start each screen through setup and check what the user sees: headers,
 * list contents and spacing, ad banners, taps that open the detail or player screen, and the
 * storage permission prompt. Helpers find the RecyclerView under either of two ids and locate
 * views by their text. The local-video tests register Videos under the MediaStore authority, so
 * any media query returns rows built from its static titles, and they prepare external storage and
 * the permission state before starting LocalVideoActivity.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.etry.srfh.bsrhj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Answers every query, whatever its URI, selection or order, with one row per entry of titles,
     * the data column being "/sdcard/" plus the title; add by column name fills only the columns
     * the projection asked for.
     */
    public static class Videos extends ContentProvider {
        /**
         * Shared by all tests; localVideos overwrites it before each start, and it must be set
         * before any query runs.
         */
        static String[] titles;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String title : titles) {
                cursor.newRow().add(MediaStore.Video.Media.TITLE, title).add(MediaStore.Video.Media.DATA, "/sdcard/" + title);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() { return true; }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible, so
        // initViews has run and the views are attached before any assertion.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen, String key, String value) {
        return start(screen, new Intent(getApplication(), screen).putExtra(key, value));
    }

    /**
     * The provider, titles and external dir must be in place before the activity starts, since its
     * load may run during setup. The manage-storage app-op is put in its default mode in both
     * cases, so the WRITE_EXTERNAL_STORAGE grant is the only difference between granted and
     * ungranted runs.
     */
    private static Activity localVideos(boolean granted, String... titles) {
        Application app = getApplication();
        Videos.titles = titles;
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if (granted) {
            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return start(LocalVideoActivity.class, null, null);
    }

    private static CharSequence header(Activity activity) {
        // The title lives on the inner top bar that QMUITopBarLayout wraps, so it is read from
        // there.
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.rv);
        // Screens use either id for their list; rv is tried first and list is the fallback, so one
        // helper serves every screen.
        return grid != null ? grid : activity.findViewById(R.id.list);
    }

    private static List<ArticleModel> entries(Activity activity) {
        // Unchecked cast: only valid on screens whose adapter holds ArticleModel, not on the video
        // list.
        return ((BaseQuickAdapter<ArticleModel, ?>) list(activity).getAdapter()).getData();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // a title also matches inside a longer label; the first hit wins, or null when none.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Walks the prompt once: checks the empty view's message, taps its button, checks the dialog's
     * question, taps the given answer, checks the dialog closed, then returns the last permission
     * request made, null when none.
     */
    private static PermissionsRequest answerPrompt(Activity activity, String answer) {
        assertNotNull(find(activity.findViewById(R.id.emptyView), "未授予访问存储权限，无法访问本地视频"));
        find(activity.findViewById(R.id.emptyView), "去授权").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "是否去请求授权"));
        find(dialog.getWindow().getDecorView(), answer).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void launcherShowsFirstSixtyEntriesInThreeSpacedColumns() {
        // The launch intent for the app's package must resolve to YinShiActivity, proving it is
        // the launcher screen.
        Intent launch = getApplication().getPackageManager().getLaunchIntentForPackage("com.etry.srfh.bsrhj");
        assertEquals(YinShiActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = start(YinShiActivity.class, launch);
        assertEquals("更多资源", header(activity));
        // The catalog holds 64 entries, so the launcher shows fewer than all of them.
        assertEquals(60, entries(activity).size());
        RecyclerView grid = list(activity);
        assertNotNull(find(grid, entries(activity).get(0).title));
        // 12 dp in pixels; with three columns children 1 and 2 sit side by side and child 3 starts
        // the second row under child 0, so both measured gaps must equal it.
        int space = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        assertEquals(space, grid.getChildAt(2).getLeft() - grid.getChildAt(1).getRight());
        assertEquals(space, grid.getChildAt(3).getTop() - grid.getChildAt(0).getBottom());
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryShowsItsHeaderAndOnlyItsEntries() {
        // Each pair is a category sent as the "title" extra and the header expected for it; "动作"
        // is no catalog category, so it expects an empty header and no entries.
        for (String[] pair : new String[][]{{"喜剧", "经典"}, {"古装", "排行"}, {"战争", "热门"}, {"爱情", "影单"}, {"动作", ""}}) {
            Activity activity = start(YinShiActivity.class, "title", pair[0]);
            assertEquals(pair[1], header(activity));
            // Sixteen matches the size of each ArticleRepository row.
            assertEquals(pair[1].isEmpty() ? 0 : 16, entries(activity).size());
            for (ArticleModel article : entries(activity)) {
                assertEquals(pair[0], article.category);
            }
        }
    }

    @Test
    public void searchShowsTitlesWithTheKeywordElseEmptyUi() {
        Activity activity = start(SerchActivity.class, "serch", "心");
        assertEquals("搜索结果", header(activity));
        assertEquals(5, entries(activity).size());
        // Both an unknown keyword and a null one must leave the no-result message inside the list.
        for (String keyword : new String[]{"不存在", null}) {
            assertNotNull(find(list(start(SerchActivity.class, "serch", keyword)), "没有找到相关影视"));
        }
    }

    @Test
    public void tapOnEntryOpensItsDetail() {
        // Runs on a category screen and a search screen; tapping child 1 must start an intent that
        // rebuilds entry 1 in the detail screen.
        for (Activity activity : new Activity[]{start(YinShiActivity.class, "title", "战争"), start(SerchActivity.class, "serch", "心")}) {
            ArticleModel tapped = entries(activity).get(1);
            list(activity).getChildAt(1).performClick();
            // getNextStartedActivity returns the intent the tap fired; starting the detail screen
            // from it checks that the entry survives the round trip.
            Activity detail = start(ArticleDetailActivity.class, shadowOf(activity).getNextStartedActivity());
            assertEquals(tapped.title, header(detail));
            assertNotNull(find(detail.findViewById(R.id.category), tapped.category));
        }
    }

    @Test
    public void grantedPermissionListsTheVideosAndRightButtonCloses() {
        // Child 1 must show the second title, so the list keeps the provider's row order.
        Activity activity = localVideos(true, "海边", "生日");
        assertEquals("我的视频", header(activity));
        // Both containers must hold the "广告" banner text that AdStandIn adds.
        assertNotNull(find(activity.findViewById(R.id.topAdContainer), "广告"));
        assertNotNull(find(activity.findViewById(R.id.bottomAdContainer), "广告"));
        assertNotNull(find(list(activity).getChildAt(1), "生日"));
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promptLoadsTheVideosOnlyOnceGrantedAndShowsEmptyViewForNone() {
        // No titles and no grant: cancelling makes no request, a denial (PERMISSION_DENIED, -1)
        // keeps the empty view visible, and a grant (PERMISSION_GRANTED, 0) loads the empty
        // provider so the list shows its no-video message.
        Activity activity = localVideos(false);
        assertNull(answerPrompt(activity, "取消"));
        PermissionsRequest request = answerPrompt(activity, "确定");
        // Results are fed straight to the activity, as the system would after the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        request = answerPrompt(activity, "确定");
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // Idling runs any work the grant posted to the main looper before the list is checked.
        shadowOf(activity.getMainLooper()).idle();
        assertNotNull(find(list(activity), "没有本地视频"));
    }

    @Test
    public void tapOnVideoPlaysItInSimplePlayer() {
        Activity activity = localVideos(true, "海边", "生日");
        list(activity).getChildAt(1).performClick();
        // The intent fired by the tap must carry the second video's title and its provider path,
        // "/sdcard/" plus the title.
        Activity player = start(SimplePlayer.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("生日", header(player));
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals("/sdcard/生日", video.getVideoPath());
        // The player must have called start on its VideoView during setup.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
