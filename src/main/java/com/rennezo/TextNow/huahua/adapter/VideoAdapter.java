/*
 * Binds Video items into grid cells. Each cell shows a bold title, formatted view and up counts,
 * and a cover with a fixed 16:9 height and rounded corners. VIP markers follow the current user's
 * VIP state from UserInfoManager. The cover height is computed once in the constructor and reused
 * on every bind.
 */
package com.rennezo.TextNow.huahua.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.user.UserInfoManager;
import app.movie.base.ui.widget.CornerOutlineProvider;
import app.movie.base.util.AdManager;
import app.movie.base.util.ImageLoader;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.huahua.entity.Video;
import com.rennezo.TextNow.utils.ScreenUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    // 16:9 cover height for a two-column grid
    public final int coverHeight;

    public VideoAdapter(@Nullable List<Video> data) {
        super(R.layout.item_video_item, data);
        // Integer arithmetic divides by 16 before multiplying by 9, so the remainder drops early;
        // e.g. width 1080 with 40dp = 120px gives 960/2 = 480, 480/16 = 30, 30*9 = 270.
        coverHeight = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(40.0F)) / 2 / 16 * 9;
    }

    @Override
    public void convert(BaseViewHolder helper, Video item) {
        helper.itemView.setTag(item);
        TextView title = helper.getView(R.id.tv_name);
        title.getPaint().setFakeBoldText(true);
        title.setText(item.getTitle());

        helper.setText(R.id.tv_look_num, AdManager.getInstance().formatCount(item.getLook_number(), true))
                .setText(R.id.tv_price_num, AdManager.getInstance().formatCount(item.getUp_number(), true));
        ImageView cover = helper.getView(R.id.ic_cover);
        // Set on every bind because a recycled holder may have been laid out differently; the
        // height must be in place before the image loads.
        cover.getLayoutParams().height = coverHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.getView(R.id.cover).setOutlineProvider(new CornerOutlineProvider(ScreenUtils.getInstance().dpToPx(6.0F)));
        }
        ImageView status = helper.getView(R.id.vip_status);
        ImageView vip = helper.getView(R.id.ic_vip);
        // Non-VIP users see the lock icon and no VIP badge; for VIP users resource 0 clears the
        // status image and the badge shows.
        status.setImageResource(!UserInfoManager.getInstance().isVip() ? R.mipmap.ic_qejwoz_upkdqx_locker : 0);
        vip.setVisibility(!UserInfoManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().loadImage(cover, item.getImage());
    }

}
