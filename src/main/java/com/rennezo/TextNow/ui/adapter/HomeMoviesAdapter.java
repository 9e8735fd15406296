/*
 * Feeds the home screen's list, where each row's layout is chosen by MoiveItem.getItemType(): type
 * 1 is a titled horizontal movie strip, 2 is a titled three-column grid with a "more" button, and
 * 3 is an ad slot. Type 0 and any other value keep the default layout and bind nothing. Strip and
 * grid rows each build a nested RecyclerView and child adapter from item.getMovies(). Taps on
 * child movies go to the one ItemClickListener given at construction.
 */
package com.rennezo.TextNow.ui.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movie.base.listener.ItemClickListener;
import app.movie.base.ui.widget.CornerOutlineProvider;
import app.movie.base.util.AdManager;

import com.airport.probe.colonnade.m4399.R;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.entity.MoiveItem;
import com.rennezo.TextNow.ui.activity.MovieClassActivity;
import com.rennezo.TextNow.utils.ScreenUtils;
import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

public class HomeMoviesAdapter extends BaseMultiItemQuickAdapter<MoiveItem, BaseViewHolder> {
    /**
     * May be null; both forwarding click handlers check it before calling.
     */
    public final ItemClickListener clickListener;

    public HomeMoviesAdapter(List<MoiveItem> list, ItemClickListener listener) {
        super(list);
        this.clickListener = listener;
        // These type numbers must match the values MoiveItem.getItemType() returns, because
        // convert switches on the same numbers.
        addItemType(0, R.layout.item_default);
        addItemType(1, R.layout.item_home_movie_horizontal);
        addItemType(2, R.layout.item_home_movie_vertical);
        addItemType(3, R.layout.item_adv);
    }

    @Override
    public void convert(BaseViewHolder holder, MoiveItem item) {
        switch (item.getItemType()) {
            case 1:
                bindHorizontalItem(holder, item);
                break;
            case 2:
                bindVerticalItem(holder, item);
                break;
            case 3:
                bindAdvItem(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * The express ad wins when both ads are present; with neither, the container is left empty
     * after removeAllViews. Width is the screen width in dp minus 32 dp, so a 360 dp screen gives
     * a 328 dp slot, converted to pixels; height follows the ad's content.
     */
    public final void bindAdvItem(BaseViewHolder holder, MoiveItem item) {
        if (item != null) {
            TTNativeExpressAd express = item.getExpressAd();
            KsFeedAd feed = item.getFeedAd();

            FrameLayout layout = holder.getView(R.id.item_adv);
            // setOutlineProvider exists only from API 21 on, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layout.setOutlineProvider(new CornerOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0f)));
            }

            float width = ScreenUtils.getInstance().getScreenWidthDp() - 32.0f;
            layout.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(width);
            layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Clears the views a recycled holder kept from an earlier bind before the current ad
            // is added.
            layout.removeAllViews();
            if (express != null) {
                // A View can have only one parent, and addView throws if the ad view is still
                // attached elsewhere, such as to a holder it was bound to before; detaching it
                // first lets the same ad view move between holders.
                AdManager.getInstance().removeFromParent(express.getExpressAdView());
                layout.addView(express.getExpressAdView());
            } else if (feed != null) {
                AdManager.getInstance().removeFromParent(feed.getFeedView(mContext));
                layout.addView(feed.getFeedView(mContext));
            }
        }
    }

    public final void bindHorizontalItem(BaseViewHolder holder, MoiveItem item) {
        holder.setText(R.id.item_title, item.getData_title());
        RecyclerView moives_recycler=holder.getView(R.id.moives_recycler);
        // A new layout manager and adapter are made on every bind, so a recycled holder never
        // keeps the previous row's movies.
        moives_recycler.setLayoutManager(new LinearLayoutManager(moives_recycler.getContext(),LinearLayoutManager.HORIZONTAL, false));
        ItemMoviesHorizontalAdapter moivesAdapter=new ItemMoviesHorizontalAdapter(item.getMovies());
        moivesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(clickListener!=null){
                    clickListener.onItemClick(view,position);
                }
            }
        });
        moives_recycler.setAdapter(moivesAdapter);
    }

    public final void bindVerticalItem(BaseViewHolder holder, MoiveItem item) {
        holder.setText(R.id.item_title, item.getData_title());
        RecyclerView moives_recycler=holder.getView(R.id.moives_recycler);
        // The layout manager is set before setAdapter because ItemMoivesVerticalAdapter reads it
        // in onAttachedToRecyclerView to install its span lookup; in the reverse order the lookup
        // would land on the old manager or none.
        moives_recycler.setLayoutManager(new GridLayoutManager(moives_recycler.getContext(),3,RecyclerView.VERTICAL, false));
        ItemMoivesVerticalAdapter moivesAdapter=new ItemMoivesVerticalAdapter(item.getMovies());
        moivesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(clickListener!=null){
                    clickListener.onItemClick(view,position);
                }
            }
        });
        moives_recycler.setAdapter(moivesAdapter);
        holder.getView(R.id.item_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is
                // not an Activity; the extras pass this row's class_type and title on.
                Intent intent=new Intent(v.getContext(), MovieClassActivity.class);
                intent.putExtra("class_type",item.getClass_type());
                intent.putExtra("title",item.getData_title());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }
        });
    }
}
