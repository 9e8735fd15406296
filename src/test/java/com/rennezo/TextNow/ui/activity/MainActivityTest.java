/*
 * End-to-end Robolectric test of the launch flow. It resolves the launcher intent from the
 * manifest and starts MainActivity with it. It checks the home feed's sample titles and that
 * clicking a movie toasts its title. It then clicks "More" and builds MovieClassActivity from the
 * recorded intent to check its three-column grid. The tall screen qualifier lets every row and
 * cell lay out without scrolling.
 */
package com.rennezo.TextNow.ui.activity;

import static com.rennezo.TextNow.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airport.probe.colonnade.m4399.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainActivityTest {

    @Test
    public void launcherShowsTheHomeFeedAndMoreOpensTheClassScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the merged manifest, so the assertion proves MainActivity
        // is the declared launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(main.findViewById(R.id.home_recycler));
        // containsAll checks presence only, not order.
        assertTrue(shown.containsAll(Arrays.asList("Hot this week", "Night Train", "Comedy", "Lucky Noodles", "Office Ghost")));

        // findViewById returns the first match, which is the first strip row's inner list.
        ViewGroup strip = main.findViewById(R.id.moives_recycler);
        strip.getChildAt(0).performClick();
        assertEquals("Night Train", ShadowToast.getTextOfLatestToast());

        // The first "More" link belongs to the Comedy row, hence the extras expected below.
        main.findViewById(R.id.item_more).performClick();
        // Robolectric records started intents instead of launching them; this pops the latest one.
        Intent more = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(MovieClassActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("comedy", more.getStringExtra("class_type"));
        assertEquals("Comedy", more.getStringExtra("title"));
        // The class screen must be built by hand from the recorded intent, with its extras.
        Activity classes = Robolectric.buildActivity(MovieClassActivity.class, more).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Comedy"), texts(classes.findViewById(R.id.class_title)));
        RecyclerView grid = classes.findViewById(R.id.class_recycler);
        // Four children means all four comedy movies were bound and laid out on the tall screen.
        assertEquals(4, grid.getChildCount());
        // Three columns: the fourth movie starts the second line.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(0).getTop());
        // Each cell shows the title, then the category, then the rating.
        assertEquals(Arrays.asList("Lucky Noodles", "Comedy", "8.1"), texts(grid.getChildAt(0)));
        assertEquals(Arrays.asList("Office Ghost", "Comedy", "6.8"), texts(grid.getChildAt(3)));
    }
}
