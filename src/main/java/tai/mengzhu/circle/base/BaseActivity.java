/*
 * Template for every screen: onCreate stores this in activity and context, sets the layout named
 * by getLayoutId, binds ButterKnife fields, then calls initViews, so subclasses do their setup
 * there with views already in place.
 */
package tai.mengzhu.circle.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/** Sets the layout, binds the @BindView fields, then calls initViews. */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity activity;
    protected Context context;
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView and come before
        // initViews.
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
