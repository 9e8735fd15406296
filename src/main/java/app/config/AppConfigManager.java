/*
 * Lazily created singleton holding the current AppConfig, which starts as an empty config.
 * setAppConfig swaps in a new one, so getAppConfig never returns null, though toast_popup in an
 * empty config is null.
 */
package app.config;

import com.rennezo.TextNow.entity.AppConfig;

/**
 * Holds the app's config; an empty one until whoever receives the config sets it.
 */
public final class AppConfigManager {

    public volatile static AppConfigManager instance;
    public AppConfig appConfig = new AppConfig();

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig config) {
        // A null config becomes a fresh empty one, so callers need not null-check the config
        // itself.
        appConfig = config == null ? new AppConfig() : config;
    }
}
