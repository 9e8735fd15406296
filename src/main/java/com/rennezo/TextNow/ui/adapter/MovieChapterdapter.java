/*
 * Binds chapter numbers into cells whose size comes from item_chapter_movie as declared, marking
 * the selected chapter by background and text color.
 */
package com.rennezo.TextNow.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.entity.ChapterMoive;

import java.util.List;

public class MovieChapterdapter extends BaseQuickAdapter<ChapterMoive, BaseViewHolder> {
    public MovieChapterdapter(@Nullable List<ChapterMoive> data) {
        super(R.layout.item_chapter_movie, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChapterMoive item) {
        TextView num = helper.getView(R.id.item_chapter_num);
        num.setText(item.getChapterorder());
        // The drawable and the color are set on every bind, whatever the state, so a recycled view
        // never keeps the previous chapter's highlight.
        num.setBackgroundResource(item.isSelected() ? R.drawable.bg_chapter_selected_true : R.drawable.bg_chapter_selected_false);
        num.setTextColor(Color.parseColor(item.isSelected() ? "#FFFFFF" : "#333333"));
    }
}
