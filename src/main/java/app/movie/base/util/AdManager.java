/*
 * Lazily created singleton of stateless helpers that callers can use in any order. Number helpers
 * parse text leniently and fall back to a default. Name helpers mask every character after a kept
 * prefix with '*'. readAsset deserialises a bundled JSON asset with Gson, and getChannelInfo and
 * MainActivity.readHomeRows build on it.
 */
package app.movie.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.rennezo.TextNow.entity.ChannelInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Formatting and view helpers shared by the adapters, the popup and the ad reporter.
 */
public final class AdManager {

    public volatile static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * def when value is empty or not a number: "12" gives 12, "" and "abc" give def.
     */
    public int getIntOrDefault(String value, int def) {
        try {
            // A null value also throws NumberFormatException here, so null gives def as well.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String orDefault(String value, String def) {
        // TextUtils.isEmpty treats both null and "" as empty.
        return TextUtils.isEmpty(value) ? def : value;
    }

    /**
     * Keeps the first keep characters and masks the rest: ("Alice", 1) gives "A****".
     */
    public String formatName(String name, int keep) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Math.min keeps substring in range when keep exceeds the length: ("Bo", 2) keeps "Bo" and
        // the loop below adds no stars.
        StringBuilder builder = new StringBuilder(name.substring(0, Math.min(keep, name.length())));
        for (int i = builder.length(); i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    public String formatNickname(String name) {
        return formatName(name, 1);
    }

    public String formatContent(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Counts under 10000 as they are, larger ones in tens of thousands: 12345 gives "1.2万", or
     * "1.2w" when unit is false. Empty or non-numeric counts give "0".
     */
    public String formatCount(String count, boolean unit) {
        int number = getIntOrDefault(count, 0);
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Locale.US keeps the decimal separator a dot; %.1f rounds, so 99999 gives 9.9999 and then
        // "10.0".
        return String.format(Locale.US, "%.1f", number / 10000f) + (unit ? "万" : "w");
    }

    public void removeFromParent(View view) {
        // instanceof is false for a null parent, so a detached view is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The channel the app ships in assets/channel.json, null when there is none or it can't be
     * read.
     */
    public ChannelInfo getChannelInfo(Context context) {
        return readAsset(context, "channel.json", ChannelInfo.class);
    }

    /**
     * Reads a JSON file of the app's assets with Gson; null when it is missing or unreadable.
     */
    public <T> T readAsset(Context context, String fileName, Type type) {
        // Try-with-resources closes the asset stream on every path; Gson's parse errors are
        // RuntimeExceptions, so malformed JSON also ends in null.
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
