/*
 * Lazily created singleton that reads and writes the user id, VIP flag and device id in the
 * private "user_info" SharedPreferences file. Every accessor fetches that file again through the
 * application context. Writes use apply, which updates the in-memory values at once and saves to
 * disk later, so a get right after a set sees the new value.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rennezo.TextNow.MoiveApplication;

import java.util.UUID;

/**
 * The signed-in user, kept in SharedPreferences. The device id is made once for this install and
 * then kept.
 */
public final class UserInfoManager {

    public volatile static UserInfoManager instance;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    public final SharedPreferences preferences() {
        return MoiveApplication.getInstance().getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // Gives "" until a user id has been stored.
        return preferences().getString("userid", "");
    }

    /**
     * Synchronized so two first-time callers cannot each generate and store a different UUID;
     * later calls return the stored one.
     */
    public synchronized String getDeviceId() {
        String deviceId = preferences().getString("device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences().edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public boolean isVip() {
        return preferences().getBoolean("vip", false);
    }

    /**
     * For the sign-in code.
     */
    public void setUserId(String userId) {
        preferences().edit().putString("userid", userId).apply();
    }

    public void setVip(boolean vip) {
        preferences().edit().putBoolean("vip", vip).apply();
    }
}
