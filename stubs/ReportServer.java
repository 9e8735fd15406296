// Stand-in for the ad report server: run as `java stubs/ReportServer.java [port]`; prints each GET's timestamp and URL-decoded data.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class ReportServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String query = ex.getRequestURI().getRawQuery();
                String timestamp = null, data = null;
                if (query != null) {
                    for (String pair : query.split("&")) {
                        int i = pair.indexOf('=');
                        String key = i < 0 ? pair : pair.substring(0, i);
                        String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                        if (key.equals("timestamp")) timestamp = value;
                        else if (key.equals("data")) data = value;
                    }
                }
                if ("GET".equals(ex.getRequestMethod())) {
                    System.out.println("timestamp=" + timestamp + " data=" + data);
                    System.out.flush();
                }
                ex.sendResponseHeaders(200, -1);
                ex.close();
            }
        });
        server.start();
        System.out.println("ReportServer listening on http://127.0.0.1:" + port + "/report");
        System.out.flush();
    }
}
