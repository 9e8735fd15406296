/*
 * Robolectric tests of AdEventReporter run against local servers. The first test points reportUrl
 * at a MockWebServer. It checks that show and click reports arrive as GET query parameters,
 * timestamp and JSON data, filled with user, device and channel fields, and that a show with an
 * empty ad code sends nothing. The second uses a raw socket to prove each response is closed. The
 * third reads analytics log lines to see which SDK error codes get logged.
 */
package app.ad.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.url.UrlConfig;
import app.user.UserInfoManager;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    @Test
    public void reportsReachTheServerAndEmptyAdCodesAreDropped() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two responses for the two requests expected; a third request would find no queued
        // response.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        // Port 0 lets the system choose a free local port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Every report built after this goes to the mock server, because the reporter reads the
        // url from this shared singleton.
        UrlConfig.getInstance().reportUrl = server.url("/report").toString();
        UserInfoManager.getInstance().setUserId("u42");
        // In seconds, matching the timestamp query parameter checked below.
        long now = System.currentTimeMillis() / 1000;

        AdEventReporter.getInstance().reportAdShow("ks", "home_feed", "feed", "");
        AdEventReporter.getInstance().reportAdShow("ks", "home_feed", "feed", "ad-7");
        AdEventReporter.getInstance().reportAdClick("tt", "detail", "express", "ad-8", "0", "open");

        // Reports go out on a background executor, so takeRequest waits up to 10 s for each
        // request to arrive.
        HttpUrl show = server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/report", show.encodedPath());
        // Only a lower bound is checked, since the request is stamped after now was taken.
        assertTrue(Long.parseLong(show.queryParameter("timestamp")) >= now);
        JsonObject data = new Gson().fromJson(show.queryParameter("data"), JsonObject.class);
        assertEquals("ks", data.get("ad_source").getAsString());
        assertEquals("home_feed", data.get("ad_position").getAsString());
        assertEquals("feed", data.get("ad_type").getAsString());
        assertEquals("ad-7", data.get("ad_code").getAsString());
        assertEquals("1", data.get("ad_status").getAsString());
        assertEquals("u42", data.get("userid").getAsString());
        // The device id is generated once and then kept, so the reporter and this call read the
        // same value.
        assertEquals(UserInfoManager.getInstance().getDeviceId(), data.get("device_id").getAsString());
        // The expected channel values, which show up in every report.
        assertEquals("yx4399", data.get("site_id").getAsString());
        assertEquals("20001", data.get("soft_id").getAsString());

        // The empty ad_code sent nothing: the next request is the click.
        JsonObject click = new Gson().fromJson(server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl().queryParameter("data"), JsonObject.class);
        assertEquals("ad-8", click.get("ad_code").getAsString());
        assertEquals("2", click.get("ad_status").getAsString());
        assertEquals("open", click.get("event").getAsString());
        // Exactly two requests for three calls confirms that the empty ad code was dropped rather
        // than delayed.
        assertEquals(2, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void eachReportClosesItsResponse() throws Exception {
        // A bare ServerSocket with a backlog of 1, so the test controls the whole HTTP exchange
        // and can watch the connection end.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Makes accept fail after 10 s instead of hanging when no request arrives.
            server.setSoTimeout(10000);
            UrlConfig.getInstance().reportUrl = "http://127.0.0.1:" + server.getLocalPort() + "/report";
            AdEventReporter.getInstance().reportAdShow("ks", "home_feed", "feed", "ad-7");
            try (Socket socket = server.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Reads request header lines up to the blank line that ends them.
                while (!request.readLine().isEmpty()) {
                }
                // A complete 2-byte response with Connection: close, so once the client closes the
                // response nothing keeps the connection open.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes());
                // If the response is never closed, read times out after 5 s and the test fails
                // instead of hanging.
                socket.setSoTimeout(5000);
                // A closed response lets the client drop this connection, ending the stream.
                assertEquals(-1, request.read());
            }
        }
    }

    /**
     * Collects the messages logged under the two analytics tags, in order.
     */
    static List<String> analytics() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("MobclickAgent") || item.tag.equals("UMCrash")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void sdkErrorCodesReachAnalyticsWhereTheSdkIsOn() {
        // Code 20001 leaves no analytics lines at all.
        AdEventReporter.getInstance().handleErrorCode(RuntimeEnvironment.getApplication(), "ad-7", 20001, "no fill", "feed");
        assertEquals(0, analytics().size());

        // Code 5004 logs three lines: an event, an event object mapping the code to its message,
        // and a crash entry holding the AppException as JSON.
        AdEventReporter.getInstance().handleErrorCode(RuntimeEnvironment.getApplication(), "ad-7", 5004, "no fill", "feed");
        List<String> lines = analytics();
        assertEquals(3, lines.size());
        assertEquals("onEvent event_sdk_no_ad_tx", lines.get(0));
        assertEquals("onEventObject error_event_content {5004=no fill}", lines.get(1));
        assertEquals("TencentException {\"code\":5004,\"message\":\"no fill\",\"ad_code\":\"ad-7\",\"ad_type\":\"feed\"}", lines.get(2));
    }
}
