/*
 * Binds videos to item_video rows, showing only each title; unlike ArticleAdapter it is built with
 * no list, so its data must be supplied after construction.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.etry.srfh.bsrhj.R;
import com.media.picker.model.MediaModel;

public class VideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel video) {
        holder.setText(R.id.title, video.getTitle());
    }
}
