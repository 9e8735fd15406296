/*
 * Binds Tabs into the type list: the title text, an em width chosen by text length, and a selected
 * or unselected background on the container view. The Tabs is stored as the item view's tag.
 */
package com.rennezo.TextNow.huahua.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.huahua.entity.Tabs;

import java.util.List;

public class TabTypeApadter extends BaseQuickAdapter<Tabs, BaseViewHolder> {

    public TabTypeApadter(@Nullable List<Tabs> data) {
        super(R.layout.item_typs, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Tabs item) {
        helper.itemView.setTag(item);
        TextView textView = helper.getView(R.id.item_title);
        View tabView = helper.getView(R.id.item);
        String text = item.getText();
        // Text of three or more characters gets a two-em width; null, empty, one- or two-character
        // text gets one em.
        if (!TextUtils.isEmpty(text) && text.length() > 2) {
            textView.setEms(2);
        } else {
            textView.setEms(1);
        }
        textView.setText(text);
        tabView.setBackgroundResource(item.isSelected() ? R.drawable.tab_type_selected : R.drawable.tab_type_unselected);
    }
}
