/*
 * Shows one class of movies in a three-column grid. It reads the class_type and title extras,
 * reloads the home rows from the asset, and hands the movies of the row whose class_type matches
 * to ItemMoivesVerticalAdapter. The grid layout manager is set before the adapter.
 */
package com.rennezo.TextNow.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airport.probe.colonnade.m4399.R;
import com.rennezo.TextNow.entity.MoiveItem;
import com.rennezo.TextNow.entity.MoivesItem;
import com.rennezo.TextNow.ui.adapter.ItemMoivesVerticalAdapter;

import java.util.List;

/**
 * The movies of one class, opened by a home row's "more" with the extras class_type and title.
 */
public class MovieClassActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_class);
        // Null when the extra is missing; then no row matches and movies stays null.
        String classType = getIntent().getStringExtra("class_type");
        TextView title = findViewById(R.id.class_title);
        title.setText(getIntent().getStringExtra("title"));
        List<MoivesItem> movies = null;
        // The loop does not stop at the first match, so when several rows share the class type the
        // last one wins.
        for (MoiveItem row : MainActivity.readHomeRows(this)) {
            // Calling equals on classType keeps a row with a null class_type from throwing.
            if (classType != null && classType.equals(row.getClass_type())) {
                movies = row.getMovies();
            }
        }
        RecyclerView recyclerView = findViewById(R.id.class_recycler);
        // The adapter's span lookup is installed only when the grid is set before it.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ItemMoivesVerticalAdapter(movies));
    }
}
