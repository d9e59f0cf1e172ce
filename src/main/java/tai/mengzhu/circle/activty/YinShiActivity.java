/*
 * Article grid for one category. initViews adds a back button, reads the "title" intent extra,
 * sets the bar title and then calls setupList. setupList builds a three-column grid with 12dp
 * spacing and an ArticleAdapter. It loads the adapter synchronously and opens
 * ArticleDetailActivity for a tapped article. YinShiActivity_ViewBinding fills rv and topbar
 * before initViews runs.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.etry.srfh.bsrhj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.adapter.ArticleAdapter;
import tai.mengzhu.circle.data.ArticleRepository;
import tai.mengzhu.circle.decoration.SpaceItemDecoration;
import tai.mengzhu.circle.entity.ArticleModel;

public class YinShiActivity extends AdBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ArticleAdapter adapter;
    private String title;

    private void setupList() {
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Must match the three grid columns above so the spacing decoration lines up.
        int spanSize = 3;
        rv.addItemDecoration(new SpaceItemDecoration(spanSize, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));

        adapter = new ArticleAdapter(null);
        rv.setAdapter(adapter);

        loadArticles();

         adapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 ArticleModel article = YinShiActivity.this.adapter.getItem(position);
                 ArticleDetailActivity.start(YinShiActivity.this.context, article);
             }
         });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadArticles(){
        // A non-null title loads that category. Otherwise the first 60 of all articles are shown,
        // which needs getAll to hold at least 60, since subList(0,60) throws
        // IndexOutOfBoundsException on fewer.
        List<ArticleModel> articles = title != null ? ArticleRepository.getByCategory(title) : ArticleRepository.getAll().subList(0,60);
        adapter.setList(articles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinshi;
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        title = getIntent().getStringExtra("title");
        // The bar shows a label mapped from the title, e.g. "古装" gives "排行", and any other title
        // gives an empty label. A null or empty extra shows "更多资源". An empty string still counts
        // as non-null in loadArticles, so it goes to getByCategory.
        if(!TextUtils.isEmpty(title)) {
            String label;
            switch (title) {
                case "喜剧":
                    label = "经典";
                    break;
                case "古装":
                    label = "排行";
                    break;
                case "战争":
                    label = "热门";
                    break;
                case "爱情":
                    label = "影单";
                    break;
                default:
                    label = "";
                    break;
            }
            topbar.setTitle(label);
        } else {
            topbar.setTitle("更多资源");
        }
        setupList();
    }
}
