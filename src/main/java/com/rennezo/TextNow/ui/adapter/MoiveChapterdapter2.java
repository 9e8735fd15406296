/*
 * Shows chapter numbers as square cells, six across the usable width, and marks the selected
 * chapter by background and text color.
 */
package com.rennezo.TextNow.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.entity.ChapterMoive;
import com.rennezo.TextNow.utils.ScreenUtils;

import java.util.List;

public class MoiveChapterdapter2 extends BaseQuickAdapter<ChapterMoive, BaseViewHolder> {
    /**
     * Screen width less 72 dp, divided by six: at 1080 px and density 3 that is (1080 - 216) / 6 =
     * 144 px per side, used for both width and height.
     */
    public final int itemSize = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(72.0f)) / 6;

    public MoiveChapterdapter2(@Nullable List<ChapterMoive> data) {
        super(R.layout.item_chapter_movie2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChapterMoive item) {
        helper.getView(R.id.item_root).getLayoutParams().width = itemSize;
        helper.getView(R.id.item_root).getLayoutParams().height = itemSize;
        TextView num = helper.getView(R.id.item_chapter_num);
        num.setText(item.getChapterorder());
        // Background and text color both follow isSelected and are set on every bind, so a
        // recycled cell gets both reset.
        num.setBackgroundResource(item.isSelected() ? R.drawable.bg_chapter_selected_true : R.drawable.bg_chapter_selected_false);
        num.setTextColor(Color.parseColor(item.isSelected() ? "#FFFFFF" : "#333333"));
    }
}
