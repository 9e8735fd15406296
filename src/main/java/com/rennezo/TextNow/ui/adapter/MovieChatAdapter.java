/*
 * Binds chat messages. The name and body pass through AdManager's formatNickname and formatContent
 * before display, the time is shown as given, and the avatar gets a 4 dp CornerOutlineProvider
 * before ImageLoader loads it.
 */
package com.rennezo.TextNow.ui.adapter;

import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.movie.base.ui.widget.CornerOutlineProvider;
import app.movie.base.util.AdManager;
import app.movie.base.util.ImageLoader;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.entity.ChatData;
import com.rennezo.TextNow.utils.ScreenUtils;

import java.util.List;

public class MovieChatAdapter extends BaseQuickAdapter<ChatData, BaseViewHolder> {
    public MovieChatAdapter(@Nullable List<ChatData> data) {
        super(R.layout.item_recyler_chat_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatData item) {
        // A null item binds nothing, so the recycled view keeps whatever it showed from its last
        // bind.
        if (item != null) {
            helper.setText(R.id.item_chat_nickname, AdManager.getInstance().formatNickname(item.getName()))
                    .setText(R.id.item_chat_time, item.getTime())
                    .setText(R.id.item_chat_content, AdManager.getInstance().formatContent(item.getContent()));
            ImageView avatar = helper.getView(R.id.item_chat_avatar);
            // setOutlineProvider is API 21 and later, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                avatar.setOutlineProvider(new CornerOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0f)));
            }
            ImageLoader.getInstance().loadAvatar(avatar, item.getAvatar());
        }
    }
}
