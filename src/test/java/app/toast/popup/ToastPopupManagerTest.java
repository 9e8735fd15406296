/*
 * Robolectric tests of ToastPopupManager. configure installs a popup config with show_second 5.
 * With offon "1", showPopup shows the movie text at once and again after 8 s, and cancelDismiss
 * stops any further repeats. With offon "0", nothing is shown, even after 30 s of idling.
 */
package app.toast.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rennezo.TextNow.entity.AppConfig;
import com.rennezo.TextNow.entity.ToastPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.AppConfigManager;

@RunWith(RobolectricTestRunner.class)
public class ToastPopupManagerTest {

    /**
     * Goes through AppConfigManager because the popup manager reads its settings from that shared
     * config.
     */
    static void configure(String offon) {
        AppConfig config = new AppConfig();
        config.toast_popup = new ToastPopup();
        config.toast_popup.offon = offon;
        config.toast_popup.movie_txt = "New movies tonight";
        config.toast_popup.show_second = "5";
        AppConfigManager.getInstance().setAppConfig(config);
    }

    @Test
    public void popupRepeatsAfterShowSecondPlusThreeUntilCancelled() {
        configure("1");
        // The first toast appears synchronously, before the looper is advanced.
        ToastPopupManager.getInstance().showPopup("1");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("New movies tonight", ShadowToast.getTextOfLatestToast());

        // The paused main looper runs only delayed tasks that are due; 7999 ms is just short of
        // the repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7999));
        assertEquals(1, ShadowToast.shownToastCount());
        // At 8000 ms, which is show_second 5 plus 3 seconds, the second toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, ShadowToast.shownToastCount());

        ToastPopupManager.getInstance().cancelDismiss();
        // 30 s would cover several more repeats, so the unchanged count shows that the pending
        // repeat was removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void popupSwitchedOffShowsNothing() {
        configure("0");
        // Calls showPopup with the same argument as the repeating test, so offon alone decides
        // that nothing is shown.
        ToastPopupManager.getInstance().showPopup("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
