/*
 * View contract for a movie screen: a loading state, banners, MoiveItem lists, MoivesItem lists by
 * type and one MovieDetails, each delivered through its own show method.
 */
package app.movie.view;

import com.rennezo.TextNow.entity.Banners;
import com.rennezo.TextNow.entity.MoiveItem;
import com.rennezo.TextNow.entity.MoivesItem;
import com.rennezo.TextNow.entity.MovieDetails;

import java.util.List;

import app.base.view.BaseView;

public interface MovieView extends BaseView {
    void showBanners(List<Banners> banners);

    void showLoading();

    void showMoives(List<MoiveItem> moives);

    void showMovieDetails(MovieDetails details);

    void showMoivesByType(List<MoivesItem> moivesItems);
}
