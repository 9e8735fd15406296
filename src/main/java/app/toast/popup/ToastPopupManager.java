/*
 * Shows configured toast texts and repeats them on the main thread. showPopup checks the
 * toast_popup config, shows the text for type "1", "2" or "3", remembers the type and schedules
 * dismissTask. dismissTask calls showPopup again, so the toast keeps repeating until cancelDismiss
 * removes it or a check fails.
 */
package app.toast.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.rennezo.TextNow.MoiveApplication;
import com.rennezo.TextNow.entity.ToastPopup;

import app.config.AppConfigManager;
import app.movie.base.util.AdManager;
import app.util.ToastUtil;

/**
 * 素材 Toast 弹出
 */
public final class ToastPopupManager {

    /**
     * Bound to the main looper, so dismissTask runs on the UI thread whichever thread calls
     * showPopup.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // 延时后按上次的分类再次弹出
    public Runnable dismissTask = () -> showPopup(this.currentType);
    public String currentType;
    //double check
    public volatile static ToastPopupManager instance;

    public static ToastPopupManager getInstance() {
        if (instance == null) {
            synchronized (ToastPopupManager.class) {
                if (instance == null) {
                    instance = new ToastPopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removes every pending post of dismissTask; each showPopup call that shows text adds another
     * one.
     */
    public void cancelDismiss() {
        if (handler != null && dismissTask != null) {
            handler.removeCallbacks(dismissTask);
        }
    }

    public final void showToast(Context context, CharSequence text) {
        ToastUtil.show(text);
    }

    /**
     * @param type 分类
     */
    public void showPopup(String type) {
        ToastPopup bean = AppConfigManager.getInstance().getAppConfig().getToast_popup();
        // An empty type, a missing toast_popup or an offon other than "1" returns before anything
        // is scheduled, which also ends a repeating cycle.
        if (TextUtils.isEmpty(type) || bean == null || !"1".equals(bean.getOffon())) {
            return;
        }
        currentType = type;
        boolean isShow = false;
        // Types map to texts: "1" movie_txt, "2" vip, "3" deblocking; any other type, or an empty
        // text, shows and schedules nothing.
        if ("1".equals(type)) {
            if (!TextUtils.isEmpty(bean.getMovie_txt())) {
                isShow = true;
                showToast(MoiveApplication.getInstance().getContext(), bean.getMovie_txt());
            }
        }

        if ("2".equals(type)) {
            if (!TextUtils.isEmpty(bean.getVip())) {
                isShow = true;
                showToast(MoiveApplication.getInstance().getContext(), bean.getVip());
            }
        }
        if ("3".equals(type)) {
            if (!TextUtils.isEmpty(bean.getDeblocking())) {
                isShow = true;
                showToast(MoiveApplication.getInstance().getContext(), bean.getDeblocking());
            }
        }

        if (isShow) {
            if (handler != null) {
                // The delay is show_second plus 3 seconds: with show_second 5 it is 8000 ms, and
                // the default 0 gives 3000 ms.
                int time = AdManager.getInstance().getIntOrDefault(bean.getShow_second(), 0);
                handler.postDelayed(dismissTask, (time + 3) * 1000);
            }
        }
    }
}
