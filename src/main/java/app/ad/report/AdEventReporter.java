/*
 * Reports ad lifecycle events to a report URL and logs SDK errors to Umeng analytics. The four
 * report methods call sendEvent with a status string. sendEvent drops events that lack an ad code,
 * fills an AdEventLog and hands a ReportTask to TaskExecutor. The task adds site and soft ids,
 * serializes the log with the shared Gson, URL-encodes it as the data parameter beside a timestamp
 * in seconds, and issues a GET on a new OkHttp client. handleErrorCode separately maps SDK error
 * codes to event keys and calls logErrorEvent.
 */
package app.ad.report;

import android.content.Context;
import android.text.TextUtils;

import com.rennezo.TextNow.MoiveApplication;
import com.rennezo.TextNow.entity.ChannelInfo;
import com.rennezo.TextNow.google.entity.AdEventLog;
import com.rennezo.TextNow.google.entity.AppException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.url.UrlConfig;
import app.user.UserInfoManager;
import app.movie.base.util.AdManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AdEventReporter {
    /**
     * Created lazily by ensureGson and then reused by every ReportTask.
     */
    public Gson gson;
    public volatile static AdEventReporter instance;
    /**
     * Tags that handleErrorCode passes to logErrorEvent as the UMCrash log tag; each branch picks
     * one according to the code it matched.
     */
    public String byteSdkTag = "ByteException";
    public String tencentSdkTag = "TencentException";
    public String kuaishouSdkTag = "KuaishowException";

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static AdEventReporter getInstance() {
        if (null == instance) {
            synchronized (AdEventReporter.class) {
                if (null == instance) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }


    /**
     * Values are appended as given, without encoding, so callers must encode them. Null or empty
     * params return url unchanged. Example: "h/r" with {data=x, timestamp=1} gives
     * "h/r?data=x&timestamp=1", in HashMap order; a url already containing "?" gets "&" before
     * every pair.
     */
    public final String appendParams(String url, Map<String, String> params) {
        StringBuilder urlBuilder = new StringBuilder(url);
        if (params != null && params.size() > 0) {
            boolean hasQuery = url.contains("?");
            int nameValuePairsCnt = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                if (nameValuePairsCnt == 0 && !hasQuery) {
                    urlBuilder.append("?" + name + "=" + value);
                } else {
                    urlBuilder.append("&" + name + "=" + value);
                }
                nameValuePairsCnt++;
            }
        }
        return urlBuilder.toString();
    }

    /**
     * Builds a new client on every call, so each report gets its own client with 15-second
     * connect, write and read timeouts instead of reusing one.
     */
    public final OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Creates the Gson on the first call; later calls return the same object.
     */
    public final Gson ensureGson() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * Status strings come from the report methods below: "1" show, "2" click, "3" load, "4"
     * result. An event with an empty ad code or status is dropped silently. The log is filled on
     * the calling thread with the user and device id from UserInfoManager and with fixed package
     * name and app version strings. The site and soft ids are added later, in ReportTask on the
     * executor thread.
     */
    public final void sendEvent(String ad_source, String ad_position, String ad_type, String ad_code,
                           String ad_status, String error_code, String event) {
        if (TextUtils.isEmpty(ad_code) || TextUtils.isEmpty(ad_status)) {
            return;
        }

        AdEventLog data = new AdEventLog();
        data.setAd_code(ad_code);
        data.setAd_position(ad_position);
        data.setAd_source(ad_source);
        data.setAd_status(ad_status);
        data.setAd_type(ad_type);
        data.setError_code(error_code);
        data.setEvent(event);
        data.setPackage_name("com.airport.probe.colonnade.m4399");

        data.setUserid(UserInfoManager.getInstance().getUserId());
        data.setDevice_id(UserInfoManager.getInstance().getDeviceId());

        data.setApp_version("20000");

        // The request runs off the calling thread, so sendEvent returns before it is made and
        // network failures never reach the caller.
        TaskExecutor.getInstance().execute(new ReportTask(data));
    }

    /**
     * A non-static inner class, so run can call ensureGson, buildHttpClient and appendParams on
     * the enclosing reporter.
     */
    public class ReportTask implements Runnable {

        public AdEventLog log;

        public ReportTask(AdEventLog newLog) {
            this.log = newLog;
        }

        @Override
        public void run() {
            // log is cleared after a successful send, so running the same task again sends
            // nothing; after a failure it stays set and a rerun would send it again.
            if (null != log) {

                ChannelInfo channelInfo = AdManager.getInstance().getChannelInfo(MoiveApplication.getInstance().getContext());

                // Without channel info from AdManager, the log gets fixed fallback site and soft
                // ids, so the request still carries values for both.
                if (channelInfo != null) {
                    log.setSite_id(channelInfo.getSite_id());
                    log.setSoft_id(channelInfo.getSoft_id());
                } else {
                    log.setSite_id("yx10");
                    log.setSoft_id("10000");
                }

                Map<String, String> params = new HashMap<>();

                // The TypeToken only supplies AdEventLog as the declared type for serialization.
                String json = ensureGson().toJson(log, new TypeToken<AdEventLog>() {
                }.getType());

                try {
                    // The JSON is URL-encoded here because appendParams appends values raw. The
                    // timestamp is in whole seconds: 12345678 ms becomes "12345".
                    params.put("data", URLEncoder.encode(json, "UTF-8"));
                    params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Parameter order follows HashMap iteration, so data and timestamp may appear in
                // either order.
                String requestUrl = appendParams(UrlConfig.getInstance().getReportUrl(), params);
                Request request = new Request.Builder().url(requestUrl).build();

                try {
                    // The response is closed at once to release the connection and its status is
                    // never read, so any HTTP reply, an error status included, counts as sent and
                    // clears log. Only a thrown IOException or RuntimeException leaves log set.
                    buildHttpClient().newCall(request).execute().close();
                    log = null;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * 广告展示上报
     *
     * @param ad_source 广告平台来源
     * @param ad_position 广告位 code
     * @param ad_type 广告形式
     * @param ad_code 广告id
     */
    public void reportAdShow(String ad_source, String ad_position, String ad_type, String ad_code) {
        sendEvent(ad_source, ad_position, ad_type, ad_code, "1", "0", "");
    }

    /**
     * 广告结果上报
     *
     * @param ad_source 广告平台来源
     * @param ad_position 广告位 code
     * @param ad_type 广告形式
     * @param ad_code 广告id
     * @param error_code 错误码
     * @param event 事件
     */
    public void reportAdResult(String ad_source, String ad_position, String ad_type, String ad_code, String error_code, String event) {
        // Unlike show and load, a result event passes the caller's error code and event through,
        // with status "4".
        sendEvent(ad_source, ad_position, ad_type, ad_code, "4", error_code, event);
    }

    /**
     * 广告请求上报
     *
     * @param ad_source 广告平台来源
     * @param ad_position 广告位 code
     * @param ad_type 广告形式
     * @param ad_code 广告id
     */
    public void reportAdLoad(String ad_source, String ad_position, String ad_type, String ad_code) {
        sendEvent(ad_source, ad_position, ad_type, ad_code, "3", "0", "");
    }

    public void reportAdClick(String ad_source, String ad_position, String ad_type, String ad_code, String error_code, String event) {
        // Status "2" marks a click; the caller's error_code and event are passed through.
        sendEvent(ad_source, ad_position, ad_type, ad_code, "2", error_code, event);
    }

    /**
     * Does nothing unless isProduction is true. Otherwise it sends three records: the key as a
     * plain Umeng event; an "error_event_content" event whose single entry maps the code's decimal
     * string to the message, e.g. 4003 gives {"4003": message}; and a UMCrash custom log of the
     * JSON-serialized AppException under tag. A new Gson is built here instead of the shared one.
     */
    public final void logErrorEvent(Context context, boolean isProduction, String tag, String key, int code, String message, String ad_code, String ad_type) {
        if (isProduction) {
            MobclickAgent.onEvent(context, key);
            Map<String, String> param = new HashMap<>();
            param.put("" + code, message);
            MobclickAgent.onEventObject(context, "error_event_content", param);
            UMCrash.generateCustomLog(new Gson().toJson(new AppException(code, message, ad_code, ad_type)), tag);
        }
    }

    /**
     * sdk 错误处理
     *
     * @param code 错误码
     * @param message 错误消息
     */
    public void handleErrorCode(Context context, String ad_code, int code, String message, String ad_type) {
        // Codes are grouped by case labels and then split by inner ifs; each branch picks an event
        // key and a tag for logErrorEvent. Each branch takes its isProduction flag from whether a
        // constant string is non-empty. A code with no case label matches nothing and logs
        // nothing.
        switch (code) {
            case 40002:
            case 40003:
            case 40004:
            case 20001:
            case 5004:
            case 6000:
                if (code == 5004 || code == 6000) {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_TENCENT_APP_ID"), tencentSdkTag, "event_sdk_no_ad_tx", code, message, ad_code, ad_type);
                } else if (code == 40002 || code == 40003 || code == 40004) {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_KUAISHOU_APP_ID"), kuaishouSdkTag, "event_sdk_no_ad_ks", code, message, ad_code, ad_type);
                } else {
                    logErrorEvent(context, !TextUtils.isEmpty(""), byteSdkTag, "event_sdk_no_ad", code, message, ad_code, ad_type);
                }
                break;
            case 40016:
            case 40006:
            case 4003:
            case 330004:
            case 330002:
                if (code == 4003) {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_TENCENT_APP_ID"), tencentSdkTag, "event_sdk_id_invalid_tx", code, message, ad_code, ad_type);
                } else if (code == 40016 || code == 40006) {
                    // The added condition forces the flag to false for 40016, so 40016 is never
                    // logged by this branch.
                    logErrorEvent(context, !TextUtils.isEmpty("") && code != 40016, byteSdkTag, "event_sdk_id_invalid", code, message, ad_code, ad_type);
                } else {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_KUAISHOU_APP_ID"), kuaishouSdkTag, "event_sdk_id_invalid_ks", code, message, ad_code, ad_type);
                }
                break;
            case 40009:
            case 310002:
                if (code == 40009) {
                    logErrorEvent(context, !TextUtils.isEmpty(""), byteSdkTag, "event_sdk_appid_invalid", code, message, ad_code, ad_type);
                } else {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_KUAISHOU_APP_ID"), kuaishouSdkTag, "event_sdk_appid_invalid_ks", code, message, ad_code, ad_type);
                }
                break;
            case 40018:
            case 310004:
            case 5006:
                if (code == 40018) {
                    logErrorEvent(context, !TextUtils.isEmpty(""), byteSdkTag, "event_sdk_packagename_invalid", code, message, ad_code, ad_type);
                } else if (code == 5006) {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_TENCENT_APP_ID"), tencentSdkTag, "event_sdk_packagename_invalid_tx", code, message, ad_code, ad_type);
                } else {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_KUAISHOU_APP_ID"), kuaishouSdkTag, "event_sdk_packagename_invalid_ks", code, message, ad_code, ad_type);
                }
                break;
            case 40021:
                logErrorEvent(context, !TextUtils.isEmpty(""), byteSdkTag, "event_sdk_sha1_invalid", code, message, ad_code, ad_type);
                break;
            case 5019:
            case 310003:
                if (code == 5019) {
                    logErrorEvent(context, !TextUtils.isEmpty(""), byteSdkTag, "event_sdk_appid_forbid", code, message, ad_code, ad_type);
                } else {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_KUAISHOU_APP_ID"), kuaishouSdkTag, "event_sdk_appid_forbid_ks", code, message, ad_code, ad_type);
                }
                break;
            case 5018:
            case 330003:
                if (code == 5018) {
                    logErrorEvent(context, !TextUtils.isEmpty(""), byteSdkTag, "event_sdk_id_forbid", code, message, ad_code, ad_type);
                } else {
                    logErrorEvent(context, !TextUtils.isEmpty("YOUR_KUAISHOU_APP_ID"), kuaishouSdkTag, "event_sdk_id_forbid_ks", code, message, ad_code, ad_type);
                }
                break;
            case 320003:
                logErrorEvent(context, !TextUtils.isEmpty("YOUR_KUAISHOU_APP_ID"), kuaishouSdkTag, "event_sdk_account_forbid", code, message, ad_code, ad_type);
                break;
            case 40024:
            case 40029:
                logErrorEvent(context, !TextUtils.isEmpty(""), byteSdkTag, "event_sdk_update", code, message, ad_code, ad_type);
                break;
        }
    }
}
