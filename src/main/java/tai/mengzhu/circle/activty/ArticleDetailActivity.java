/*
 * Detail screen for one film entry: start puts the ArticleModel into the launch Intent under
 * "article", and initViews, called by BaseActivity.onCreate after the layout is set, reads it back
 * for the top bar title and the category text.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.etry.srfh.bsrhj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.entity.ArticleModel;

/** Shows an entry's title in the top bar and its category below. */
public class ArticleDetailActivity extends AdBaseActivity {

    public static void start(Context context, ArticleModel article) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("article", article));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // Launch only through start or with an "article" extra, since the fields below are read
        // without a null check.
        ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("article");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(article.title);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.category)).setText(article.category);
    }
}
