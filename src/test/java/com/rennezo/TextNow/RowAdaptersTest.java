/*
 * Robolectric tests that bind the app's RecyclerView adapters to sample rows and check what they
 * render. Each test fills entity objects field by field, mounts the adapter on a fresh Activity
 * through Screens.showRows, and asserts on the laid-out children: shown texts, text colours,
 * background drawables, visibility, nested layouts and click callbacks. The chat test serves
 * avatars from a local MockWebServer and polls the main looper until they load. The VIP test
 * changes the process-wide UserInfoManager. The home-feed test needs a tall screen so every row
 * lays out.
 */
package com.rennezo.TextNow;

import static com.rennezo.TextNow.Screens.hasBackground;
import static com.rennezo.TextNow.Screens.showRows;
import static com.rennezo.TextNow.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airport.probe.colonnade.m4399.R;
import com.rennezo.TextNow.entity.ChapterMoive;
import com.rennezo.TextNow.entity.ChatData;
import com.rennezo.TextNow.entity.MoiveItem;
import com.rennezo.TextNow.entity.MoivesItem;
import com.rennezo.TextNow.huahua.adapter.CommentAdapter;
import com.rennezo.TextNow.huahua.adapter.TabTagApadter;
import com.rennezo.TextNow.huahua.adapter.TabTypeApadter;
import com.rennezo.TextNow.huahua.adapter.VideoAdapter;
import com.rennezo.TextNow.huahua.entity.Comment;
import com.rennezo.TextNow.huahua.entity.Tabs;
import com.rennezo.TextNow.huahua.entity.Video;
import com.rennezo.TextNow.ui.adapter.HomeMoviesAdapter;
import com.rennezo.TextNow.ui.adapter.MoiveChapterdapter2;
import com.rennezo.TextNow.ui.adapter.MovieChapterdapter;
import com.rennezo.TextNow.ui.adapter.MovieChatAdapter;

import app.user.UserInfoManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    /**
     * Only the order label and the selection flag are set, because the chapter adapters read only
     * these; every other field keeps its default.
     */
    static ChapterMoive chapter(String order, boolean selected) {
        ChapterMoive chapter = new ChapterMoive();
        chapter.chapterorder = order;
        chapter.selected = selected;
        return chapter;
    }

    /**
     * findViewById searches depth-first and returns the first match, so on a list this reads the
     * first row; a view that is not a TextView throws ClassCastException.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void episodeGridsMarkTheSelectedChapter() {
        // Only chapter "2" is selected, so position 1 is the one cell expected in the selected
        // style.
        List<ChapterMoive> chapters = Arrays.asList(chapter("1", false), chapter("2", true), chapter("3", false));
        Activity screen = Screens.screen();
        // Both adapters get the same list and must render it alike; each pass replaces the
        // Activity's content, so the first grid is detached once the second is shown.
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new MovieChapterdapter(chapters), new MoiveChapterdapter2(chapters))) {
            // Six columns hold all three chapters on one line, so every cell is laid out and child
            // index i equals adapter position i.
            RecyclerView grid = showRows(screen, new GridLayoutManager(screen, 6), adapter);
            assertEquals(Arrays.asList("1", "2", "3"), texts(grid));
            for (int i = 0; i < 3; i++) {
                TextView num = grid.getChildAt(i).findViewById(R.id.item_chapter_num);
                boolean selected = i == 1;
                assertEquals(selected ? Color.WHITE : Color.parseColor("#333333"), num.getCurrentTextColor());
                // The selected cell needs white text on the "true" drawable; the others need
                // #333333 text on the "false" drawable.
                assertTrue(hasBackground(num, selected ? R.drawable.bg_chapter_selected_true : R.drawable.bg_chapter_selected_false));
            }
        }
        // The grid shown last is MoiveChapterdapter2's: its cells are square.
        View cell = screen.findViewById(R.id.item_root);
        // Without the width check, a cell that was never laid out (0 by 0) would pass the square
        // test.
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), cell.getHeight());
    }

    @Test
    public void chatAndCommentRowsMaskTheNameAndLoadTheAvatar() throws Exception {
        // One response is queued per adapter, in case the image loader fetches the URL again for
        // the second row; a dispatcher with an empty queue would leave that request waiting.
        MockWebServer server = new MockWebServer();
        // The path is resolved against the working directory, so the test must run from the module
        // directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/ic_qejwoz_upkdqx_locker.png"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        server.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        // Port 0 lets the system pick a free port on the loopback address; server.url then builds
        // the URL with that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String avatar = server.url("/avatar.png").toString();
        ChatData chat = new ChatData();
        Comment comment = new Comment();
        chat.name = comment.name = "Alice";
        chat.time = comment.time = "12:30";
        // The leading spaces and trailing newline are there to check trimming: both adapters must
        // show "nice film".
        chat.content = comment.content = "  nice film \n";
        chat.avatar = comment.avatar = avatar;
        Activity screen = Screens.screen();
        List<RecyclerView.Adapter<?>> adapters = Arrays.asList(new MovieChatAdapter(Arrays.asList(chat)), new CommentAdapter(Arrays.asList(comment)));
        for (RecyclerView.Adapter<?> adapter : adapters) {
            RecyclerView rows = showRows(screen, new LinearLayoutManager(screen), adapter);
            // The name has five letters and only its first is expected to be shown, followed by
            // four asterisks.
            assertEquals("A****", text(rows, R.id.item_chat_nickname));
            assertEquals("12:30", text(rows, R.id.item_chat_time));
            assertEquals("nice film", text(rows, R.id.item_chat_content));
            ImageView avatarView = rows.findViewById(R.id.item_chat_avatar);
            // The avatar arrives asynchronously. Each pass sleeps 20 ms and then idles the main
            // looper so results posted to it run, for at most 100 passes (about 2 seconds) before
            // the assertion below decides.
            for (int i = 0; i < 100 && avatarView.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(avatarView.getDrawable() instanceof BitmapDrawable);
        }
        // takeRequest returns the first recorded request; this proves the avatar was fetched from
        // the mock server by its path.
        assertEquals("/avatar.png", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void tabsTakeTheirEdgeAndSelectionBackgrounds() {
        Activity screen = Screens.screen();
        // Three tabs make the positions left, centre and right; the two built with true are
        // expected to use the selected drawables.
        List<Tabs> tags = Arrays.asList(new Tabs(true, "All", "0"), new Tabs("Drama"), new Tabs(true, "Comedy", "2"));
        RecyclerView tagRow = showRows(screen, new LinearLayoutManager(screen, RecyclerView.HORIZONTAL, false), new TabTagApadter(tags));
        assertTrue(hasBackground(tagRow.getChildAt(0), R.drawable.tab_left_selected));
        assertTrue(hasBackground(tagRow.getChildAt(1), R.drawable.tab_centre_unselected));
        // The background is chosen by both position and selection: first gives left, last gives
        // right, any other gives centre.
        assertTrue(hasBackground(tagRow.getChildAt(2), R.drawable.tab_right_selected));

        List<Tabs> types = Arrays.asList(new Tabs(true, "Documentary", "0"), new Tabs("TV"));
        RecyclerView typeRow = showRows(screen, new LinearLayoutManager(screen), new TabTypeApadter(types));
        TextView longLabel = typeRow.getChildAt(0).findViewById(R.id.item_title);
        TextView shortLabel = typeRow.getChildAt(1).findViewById(R.id.item_title);
        // The two type rows expect different em caps on their titles: 2 for the first row and 1
        // for the second.
        assertEquals(2, longLabel.getMaxEms());
        assertEquals(1, shortLabel.getMaxEms());
        assertTrue(hasBackground(typeRow.getChildAt(0), R.drawable.tab_type_selected));
        assertTrue(hasBackground(typeRow.getChildAt(1), R.drawable.tab_type_unselected));
    }

    @Test
    public void videoGridShowsCountsAndTheLockOrTheVipBadge() {
        Video video = new Video();
        video.title = "Cats at sea";
        video.look_number = "12345";
        video.up_number = "980";
        Activity screen = Screens.screen();
        for (boolean vip : new boolean[]{false, true}) {
            // setVip changes a process-wide singleton, so a new adapter is built after each
            // change; true stays set after the loop ends.
            UserInfoManager.getInstance().setVip(vip);
            RecyclerView grid = showRows(screen, new GridLayoutManager(screen, 2), new VideoAdapter(Arrays.asList(video)));
            assertEquals("Cats at sea", text(grid, R.id.tv_name));
            // 12345 is expected as "1.2万": 12345 / 10,000 = 1.2345, shown to one decimal with the
            // ten-thousand unit.
            assertEquals("1.2万", text(grid, R.id.tv_look_num));
            assertEquals("980", text(grid, R.id.tv_price_num));
            ImageView lock = grid.findViewById(R.id.vip_status);
            // Non-VIP users get a lock image and a hidden VIP badge; VIP users get no lock
            // drawable and a visible badge.
            assertEquals(!vip, lock.getDrawable() != null);
            assertEquals(vip ? View.VISIBLE : View.GONE, grid.findViewById(R.id.ic_vip).getVisibility());
        }
    }

    static MoivesItem movie(int type, String title) {
        MoivesItem movie = new MoivesItem();
        movie.itemType = type;
        movie.title = title;
        return movie;
    }

    /**
     * The varargs movies become a fixed-size list built by Arrays.asList.
     */
    static MoiveItem row(int type, String title, MoivesItem... movies) {
        MoiveItem row = new MoiveItem();
        row.itemType = type;
        row.data_title = title;
        row.movies = Arrays.asList(movies);
        return row;
    }

    /**
     * The 1200dp-tall screen lets the feed lay out all three rows and their nested lists, so
     * getChildAt(2) and each inner child exist without scrolling.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void homeRowsShowStripGridAndAds() {
        final Activity screen = Screens.screen();
        final TextView feedAdView = new TextView(screen);
        final TextView expressAdView = new TextView(screen);
        // An item of type 3 with no title is the grid's ad cell; the lambda gives the view its
        // express ad returns.
        MoivesItem gridAd = movie(3, null);
        gridAd.expressAd = () -> expressAdView;
        MoiveItem adRow = row(3, null);
        // A row of type 3 is a feed ad row; the lambda returns the prebuilt view for any context
        // passed in.
        adRow.feedAd = context -> feedAdView;
        // Each click records the clicked view's tag and the position passed to the callback.
        final List<Object[]> clicks = new ArrayList<>();
        HomeMoviesAdapter adapter = new HomeMoviesAdapter(Arrays.asList(
                row(1, "Strip", movie(1, "Night Train"), movie(1, "Blue Harbour")),
                row(2, "Grid", movie(1, "Lucky Noodles"), gridAd),
                adRow), (view, position) -> clicks.add(new Object[]{view.getTag(), position}));
        RecyclerView feed = showRows(screen, new LinearLayoutManager(screen), adapter);

        RecyclerView strip = feed.getChildAt(0).findViewById(R.id.moives_recycler);
        // The type 1 row shows its title and then each movie title, with no "More" link.
        assertEquals(Arrays.asList("Strip", "Night Train", "Blue Harbour"), texts(feed.getChildAt(0)));
        RecyclerView grid = feed.getChildAt(1).findViewById(R.id.moives_recycler);
        // The type 2 row adds a "More" link after its title. The ad cell has no text, so only one
        // movie title appears.
        assertEquals(Arrays.asList("Grid", "More", "Lucky Noodles"), texts(feed.getChildAt(1)));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(0));
        // The movie cell takes one span and the ad cell takes three.
        assertEquals(3, spans.getSpanSize(1));
        // The express ad's view must be the first child of the cell's item_adv container, and the
        // same holds for the feed ad row below.
        assertEquals(expressAdView, ((ViewGroup) grid.getChildAt(1).findViewById(R.id.item_adv)).getChildAt(0));
        assertEquals(feedAdView, ((ViewGroup) feed.getChildAt(2).findViewById(R.id.item_adv)).getChildAt(0));

        // The strip and the grid are nested lists, so their positions count within the row (1 and
        // 0), not within the outer feed.
        strip.getChildAt(1).performClick();
        grid.getChildAt(0).performClick();
        assertEquals(2, clicks.size());
        // The tag on the clicked cell is its MoivesItem, which is how the test knows which movie
        // was reported.
        assertEquals("Blue Harbour", ((MoivesItem) clicks.get(0)[0]).getTitle());
        assertEquals(1, clicks.get(0)[1]);
        assertEquals("Lucky Noodles", ((MoivesItem) clicks.get(1)[0]).getTitle());
        assertEquals(0, clicks.get(1)[1]);
    }
}
