/*
 * Renders a list of Tabs as a segmented bar. Each cell's background depends on two things: the
 * tab's selected flag and its position. The first and last cells get end-piece drawables and all
 * others get centre drawables. The bound Tabs is stored as the item view's tag so it can be read
 * back from the view.
 */
package com.rennezo.TextNow.huahua.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airport.probe.colonnade.m4399.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.huahua.entity.Tabs;

import java.util.List;

public class TabTagApadter extends BaseQuickAdapter<Tabs, BaseViewHolder> {

    public TabTagApadter(@Nullable List<Tabs> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Tabs item) {
        helper.itemView.setTag(item);
        TextView textView = helper.getView(R.id.item_title);
        textView.setText(item.getText());
        // true: first tab, false: last tab, null: tab in the middle
        Boolean align;
        // With a single tab, position 0 matches the first branch, so it is drawn with the left-end
        // drawable rather than the right one.
        if (helper.getAdapterPosition() == 0) {
            align = true;
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            align = false;
        } else {
            align = null;
        }
        if (item.isSelected()) {
            textView.setBackgroundResource(null == align ? R.drawable.tab_centre_selected :
                    align ? R.drawable.tab_left_selected : R.drawable.tab_right_selected);
        } else {
            textView.setBackgroundResource(null == align ? R.drawable.tab_centre_unselected :
                    align ? R.drawable.tab_left_unselected : R.drawable.tab_right_unselected);
        }
    }
}
