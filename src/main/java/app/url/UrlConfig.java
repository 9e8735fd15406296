/*
 * Lazily created singleton holding the report url. The url is read from the report_url string
 * resource when the instance is first created, which requires MoiveApplication.onCreate to have
 * run already. The field is public and mutable, and tests point it at a local server.
 */
package app.url;

import com.airport.probe.colonnade.m4399.R;
import com.rennezo.TextNow.MoiveApplication;

/**
 * Server addresses; the report url starts from the report_url resource.
 */
public final class UrlConfig {

    public volatile static UrlConfig instance;
    /**
     * Runs during construction, so a null application instance here throws NullPointerException.
     */
    public String reportUrl = MoiveApplication.getInstance().getContext().getString(R.string.report_url);

    public static UrlConfig getInstance() {
        if (instance == null) {
            synchronized (UrlConfig.class) {
                if (instance == null) {
                    instance = new UrlConfig();
                }
            }
        }
        return instance;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
