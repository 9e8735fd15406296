/*
 * Helpers for Robolectric tests that mount a view as an Activity's content and read back what it
 * shows. screen() gives a resumed, visible Activity. show sets the content and drains the main
 * looper so layout has run before any assertion. showRows wraps an adapter in a new RecyclerView
 * for show. texts and hasBackground read the rendered result.
 */
package com.rennezo.TextNow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: puts a view on screen as an activity's content, and reads back what it shows.
 */
public final class Screens {

    public static Activity screen() {
        // setup() drives the Activity through create, start and resume and makes it visible, so
        // its window can measure and lay out content.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static <V extends View> V show(Activity screen, V view) {
        screen.setContentView(view);
        // Layout passes are posted to the main looper. Without idling it, views keep size 0 and a
        // RecyclerView has no children yet.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    public static RecyclerView showRows(Activity screen, RecyclerView.LayoutManager manager, RecyclerView.Adapter<?> adapter) {
        // Every call builds a new RecyclerView, and setContentView replaces whatever the Activity
        // showed before.
        RecyclerView recycler = new RecyclerView(screen);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        return show(screen, recycler);
    }

    /**
     * The non-empty texts of the shown TextViews under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also excludes TextViews under a hidden ancestor. Texts are collected parent
        // first, then children in index order, recursively.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Whether the view's background was loaded from that drawable resource.
     */
    public static boolean hasBackground(View view, int drawableRes) {
        // This relies on drawables loaded from one resource sharing a single ConstantState through
        // the resource cache. A view with no background throws NullPointerException here.
        return view.getBackground().getConstantState() == view.getContext().getDrawable(drawableRes).getConstantState();
    }
}
