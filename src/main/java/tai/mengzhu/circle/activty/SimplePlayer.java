/*
 * Plays one video file: start sends the title and path as the "title" and "path" extras, and
 * initViews, run by BaseActivity.onCreate after the layout is set, shows the title in the top bar,
 * adds a back button that finishes, and starts the VideoView on that path.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.etry.srfh.bsrhj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdBaseActivity;

/** Plays a video file, with its title in the top bar. */
public class SimplePlayer extends AdBaseActivity {

    public static void start(Activity activity, String title, String path) {
        activity.startActivity(new Intent(activity, SimplePlayer.class).putExtra("title", title).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("title"));
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        VideoView video = findViewById(R.id.video);
        video.setVideoPath(getIntent().getStringExtra("path"));
        video.start();
    }
}
