/*
 * Search results screen. initViews titles the bar and adds a back button that finishes the
 * activity. It then reads the keyword from the "serch" intent extra and calls setupList. setupList
 * builds a three-column grid with 12dp spacing and attaches an ArticleAdapter with the empty_ui
 * layout. It fills the adapter synchronously from ArticleRepository.search and opens
 * ArticleDetailActivity for a tapped article. SerchActivity_ViewBinding fills rv and topbar, and
 * they must be bound before initViews runs.
 */
package tai.mengzhu.circle.activty;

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

public class SerchActivity extends AdBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ArticleAdapter adapter;
    private String keyword;

    private void setupList() {
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Must equal the GridLayoutManager column count above so the decoration spaces three
        // columns.
        int spanSize = 3;
        rv.addItemDecoration(new SpaceItemDecoration(spanSize, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));

        adapter = new ArticleAdapter(null);
        rv.setAdapter(adapter);

        adapter.setEmptyView(R.layout.empty_ui);

        loadArticles();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArticleModel article = SerchActivity.this.adapter.getItem(position);
                ArticleDetailActivity.start(SerchActivity.this.context, article);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadArticles(){
        List<ArticleModel> articles = ArticleRepository.search(keyword);
        adapter.setList(articles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinshi;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("搜索结果");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // Read before setupList because loadArticles uses keyword. It is null when the extra is
        // absent.
        keyword = getIntent().getStringExtra("serch");
        setupList();
    }
}
