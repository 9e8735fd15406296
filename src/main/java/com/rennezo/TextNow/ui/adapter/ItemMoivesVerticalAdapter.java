/*
 * Binds the items inside one grid row of the home list with three item types: 1 for a movie tile,
 * 3 for an ad, and 0 for a default layout that binds nothing. Tile size is fixed from the screen
 * width when the adapter is created. onAttachedToRecyclerView makes every non-movie item span the
 * full grid width, so ads and placeholders take a whole row while movies sit three across.
 */
package com.rennezo.TextNow.ui.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movie.base.ui.widget.CornerOutlineProvider;
import app.movie.base.util.AdManager;
import app.movie.base.util.ImageLoader;

import com.airport.probe.colonnade.m4399.R;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennezo.TextNow.entity.MoivesItem;
import com.rennezo.TextNow.utils.ScreenUtils;
import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

public class ItemMoivesVerticalAdapter extends BaseMultiItemQuickAdapter<MoivesItem, BaseViewHolder> {
    /**
     * Non-movie items take this many columns. It fills exactly one row when it equals the
     * GridLayoutManager's span count, which HomeMoviesAdapter sets to 3.
     */
    public int spanCount = 3;
    /**
     * Screen width less 49 dp, split three ways by integer division: at 1080 px and density 3, 49
     * dp is 147 px, so (1080 - 147) / 3 = 311 px.
     */
    public final int itemWidth = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(49f)) / 3;
    /**
     * Keeps a 109:156 width-to-height ratio: 311 * 156 / 109 = 445 px, truncated.
     */
    public final int itemHeight = itemWidth * 156 / 109;

    public ItemMoivesVerticalAdapter(@Nullable List<MoivesItem> data) {
        super(data);
        addItemType(0, R.layout.item_default);
        addItemType(1, R.layout.item_movies_vertiacl);
        addItemType(3, R.layout.item_adv_vertical);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup; with no manager or another kind, spans stay as
        // they are. The instanceof test is already false for null.
        if (manager != null && manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Type 1 takes one column; every other type, including 0 and 3, takes
                    // spanCount columns.
                    switch (getItemViewType(position)) {
                        case 1:
                            return 1;
                    }
                    return spanCount;
                }
            });
        }
    }

    @Override
    public void convert(BaseViewHolder holder, MoivesItem item) {
        switch (item.getItemType()) {
            case 3:
                bindAdvItem(holder, item);
                break;
            case 1:
                bindMovieItem(holder, item);
                break;
            default:
                break;
        }
    }

    public final void bindAdvItem(BaseViewHolder holder, MoivesItem item) {
        if (item != null) {
            TTNativeExpressAd express = item.getExpressAd();
            KsFeedAd feed = item.getFeedAd();
            FrameLayout layout = holder.getView(R.id.item_adv);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layout.setOutlineProvider(new CornerOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0f)));
            }

            // Same sizing as the home list's ad rows: screen width in dp minus 32 dp, for example
            // 360 dp gives 328 dp, then converted to pixels.
            float width = ScreenUtils.getInstance().getScreenWidthDp() - 32.0f;
            layout.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(width);
            layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layout.removeAllViews();
            if (express != null) {
                // Detached from any earlier parent first, since addView throws for a view that
                // already has one.
                AdManager.getInstance().removeFromParent(express.getExpressAdView());
                layout.addView(express.getExpressAdView());
            } else if (feed != null) {
                AdManager.getInstance().removeFromParent(feed.getFeedView(mContext));
                layout.addView(feed.getFeedView(mContext));
            }
        }
    }

    public final void bindMovieItem(BaseViewHolder holder, MoivesItem item) {

        holder.itemView.setTag(item);
        holder.setText(R.id.item_moives_title, item.getTitle());
        ImageView cover = holder.getView(R.id.item_moives_cover);
        FrameLayout moives = holder.getView(R.id.item_moives);
        // The cast assumes item_moives sits inside a LinearLayout in item_movies_vertiacl; the
        // fixed itemWidth and itemHeight replace whatever size the layout declared.
        LinearLayout.LayoutParams movies_params = (LinearLayout.LayoutParams) moives.getLayoutParams();
        movies_params.width = itemWidth;
        movies_params.height = itemHeight;
        moives.setLayoutParams(movies_params);
        View describe = holder.getView(R.id.item_moives_describe);
        // The tag-and-score strip is hidden only when both are empty. If either has text the strip
        // is shown, and each value goes through orDefault with an empty fallback.
        if (TextUtils.isEmpty(item.getTag()) && TextUtils.isEmpty(item.getScore())) {
            describe.setVisibility(View.GONE);
        } else {
            describe.setVisibility(View.VISIBLE);
            holder.setText(R.id.item_moives_tag, AdManager.getInstance().orDefault(item.getTag(), ""))
                    .setText(R.id.item_moives_score, AdManager.getInstance().orDefault(item.getScore(), ""));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            moives.setOutlineProvider(new CornerOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0f)));
        }
        // The cover is loaded last, after its container has its final size and outline.
        ImageLoader.getInstance().loadCover(cover, item.getCover());
    }
}
