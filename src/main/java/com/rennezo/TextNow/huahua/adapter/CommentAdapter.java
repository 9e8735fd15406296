/*
 * Binds each Comment into a row of the comment list layout. The nickname and content go through
 * AdManager formatting before display, while the time string is shown unchanged. The avatar
 * ImageView gets a rounded outline and its image is loaded by ImageLoader. Holders are recycled,
 * so a row's views can still hold an earlier item's values when convert runs.
 */
package com.rennezo.TextNow.huahua.adapter;

import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.movie.base.ui.widget.CornerOutlineProvider;
import app.movie.base.util.AdManager;
import app.movie.base.util.ImageLoader;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.huahua.entity.Comment;
import com.rennezo.TextNow.utils.ScreenUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public CommentAdapter(@Nullable List<Comment> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Comment item) {
        // A null item skips all binding, so a recycled row keeps whatever the previous item put
        // there.
        if (null != item) {
            helper.setText(R.id.item_chat_nickname, AdManager.getInstance().formatName(item.getName(), 1))
                    .setText(R.id.item_chat_time, item.getTime())
                    .setText(R.id.item_chat_content, AdManager.getInstance().formatContent(item.getContent()));
            ImageView avatar = helper.getView(R.id.item_chat_avatar);
            // setOutlineProvider exists only from API 21, hence the version check before the 4dp
            // corner outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                avatar.setOutlineProvider(new CornerOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
            }
            ImageLoader.getInstance().loadAvatar(avatar, item.getAvatar());
        }
    }
}
