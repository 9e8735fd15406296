/*
 * Drives the real app flow under Robolectric. It starts the launcher activity from the package's
 * launch intent and prints each home row. Then it clicks the first "more" button, captures the
 * intent that click starts, opens MovieClassActivity with that intent, and prints its title and
 * grid cells. Looper idles between steps run the main-thread work each screen posts.
 */
package com.rennezo.TextNow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.airport.probe.colonnade.m4399.R;
import com.rennezo.TextNow.ui.activity.MainActivity;
import com.rennezo.TextNow.ui.activity.MovieClassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, and prints what its screens show:
 * `mvn -q test -Dtest=AppRun`. `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume, so the RecyclerView is laid out and its rows exist
        // before printing.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs tasks queued on the paused main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== MainActivity, a line a row");
        print(main.findViewById(R.id.home_recycler));

        // findViewById returns the first item_more in the hierarchy, so this presses the first
        // row's button.
        main.findViewById(R.id.item_more).performClick();
        // Robolectric records the started intent instead of launching it; the next line builds the
        // screen from that intent.
        Intent more = shadowOf(main.getApplication()).getNextStartedActivity();
        Activity classes = Robolectric.buildActivity(MovieClassActivity.class, more).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== \"More\" pressed: MovieClassActivity, class_type " + more.getStringExtra("class_type"));
        System.out.println(Screens.texts(classes.findViewById(R.id.class_title)));
        print(classes.findViewById(R.id.class_recycler));
    }

    static void print(ViewGroup rows) {
        // Only the children the RecyclerView has laid out are printed, not every item in the
        // adapter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println(Screens.texts(rows.getChildAt(i)));
        }
    }
}
