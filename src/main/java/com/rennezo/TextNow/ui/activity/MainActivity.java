/*
 * Launcher activity that loads the home rows from the bundled home.json and shows them in a
 * vertical RecyclerView through HomeMoviesAdapter. The activity itself is the click listener, and
 * a click toasts the title of the MoivesItem stored in the clicked view's tag. readHomeRows is
 * static so MovieClassActivity can reload the same rows.
 */
package com.rennezo.TextNow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airport.probe.colonnade.m4399.R;
import com.google.gson.reflect.TypeToken;
import com.rennezo.TextNow.entity.MoiveItem;
import com.rennezo.TextNow.entity.MoivesItem;
import com.rennezo.TextNow.ui.adapter.HomeMoviesAdapter;

import java.util.ArrayList;
import java.util.List;

import app.movie.base.listener.ItemClickListener;
import app.movie.base.util.AdManager;
import app.util.ToastUtil;

/**
 * Launcher screen: the home feed of assets/home.json.
 */
public class MainActivity extends Activity implements ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.home_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing this as the listener sends row clicks to onItemClick below.
        recyclerView.setAdapter(new HomeMoviesAdapter(readHomeRows(this), this));
    }

    /**
     * The home rows that ship in assets/home.json, for this screen and MovieClassActivity; empty
     * when they can't be read.
     */
    public static List<MoiveItem> readHomeRows(Context context) {
        // The anonymous TypeToken subclass captures the generic type List<MoiveItem>, so Gson
        // builds MoiveItem objects rather than maps.
        List<MoiveItem> rows = AdManager.getInstance().readAsset(context, "home.json",
                new TypeToken<List<MoiveItem>>() {
                }.getType());
        // A missing or unreadable asset becomes an empty list, so callers can always iterate over
        // the result.
        return rows == null ? new ArrayList<MoiveItem>() : rows;
    }

    /**
     * The movie adapters keep the bound item as the row view's tag.
     */
    @Override
    public void onItemClick(View view, int position) {
        // A view whose tag is not a MoivesItem throws ClassCastException here, and a null tag
        // throws NullPointerException.
        ToastUtil.show(((MoivesItem) view.getTag()).getTitle());
    }
}
