/*
 * View contract that shows a loading state and then a list of MoivesItem entries.
 */
package app.movie.view;

import com.rennezo.TextNow.entity.MoivesItem;

import java.util.List;

import app.base.view.BaseView;

public interface MoivesListView extends BaseView {
    void showMoivesList(List<MoivesItem> moives);

    void showLoading();
}
