/*
 * Binds one movie card per item in a horizontal strip: title, description, and a cover sized from
 * the screen width and loaded with a horizontal placeholder image.
 */
package com.rennezo.TextNow.ui.adapter;

import android.os.Build;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.movie.base.ui.widget.CornerOutlineProvider;
import app.movie.base.util.ImageLoader;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.entity.MoivesItem;
import com.rennezo.TextNow.utils.ScreenUtils;

import java.util.List;

public class ItemMoviesHorizontalAdapter extends BaseQuickAdapter<MoivesItem, BaseViewHolder> {
    /**
     * Two cards per screen width after 40.5 dp of margins: at 1080 px and density 2, 40.5 dp is 81
     * px, so the width is 999 / 2 = 499 px by integer division.
     */
    public final int itemWidth = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(40.5f)) / 2;
    /**
     * A 168:100 cover ratio: 499 * 100 / 168 = 297 px, truncated.
     */
    public final int itemHeight = itemWidth * 100 / 168;

    public ItemMoviesHorizontalAdapter(@Nullable List<MoivesItem> data) {
        super(R.layout.item_movies_horizontal, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MoivesItem item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.item_moives_title, item.getTitle())
                .setText(R.id.item_moives_desc, item.getDesc());
        ImageView cover = helper.getView(R.id.item_moives_cover);
        // Assumes the cover's parent is a LinearLayout; the fixed size overrides the layout's own.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cover.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        cover.setLayoutParams(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cover.setOutlineProvider(new CornerOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0f)));
        }
        ImageLoader.getInstance().loadWithPlaceholder(cover, item.getCover(),R.drawable.ic_cew_cover_default_kvtuh_horizontal);
    }
}
