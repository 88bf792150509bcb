// Stand-in for the apps server that the app asks at http://apps.example/AppsManager/ for update
// facts and recommended apps, which can't be had here: a small HTTP server on loopback. The app's
// own urls reach it through the JVM's http.proxyHost and http.proxyPort (useAsProxy). It serves
// the data beside it: updateapps/<package>.php answers that package's line from
// updateapps/<package>.txt, moreapps/ws_moreapps.php?market_url=<package> the apps of apps.json
// other than that package, icons/<name> the icon files. Cache-Control carries a flag that changes
// when the answer changes.
package appsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class AppsServer {
    static final String ROOT = "/AppsManager/";
    private final File data;
    private final HttpServer server;

    public AppsServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ROOT, this::answer);
        server.start();
    }

    /** Points the JVM's plain http at this server, so the app's own urls reach it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        byte[] body = null;
        try {
            if (path.startsWith("updateapps/") && path.endsWith(".php")) {
                body = read("updateapps/" + path.substring(11, path.length() - 4) + ".txt");
            } else if (path.equals("moreapps/ws_moreapps.php")) {
                body = otherApps(exchange.getRequestURI().getQuery().replaceFirst("^market_url=", ""));
            } else if (path.startsWith("icons/")) {
                body = read(path);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Cache-Control", Integer.toHexString(Arrays.hashCode(body)));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] read(String name) throws IOException {
        File file = new File(data, name);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private byte[] otherApps(String asking) throws IOException, JSONException {
        JSONArray apps = new JSONArray(new String(read("apps.json"), StandardCharsets.UTF_8));
        JSONArray others = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            if (!asking.equals(apps.getJSONObject(i).getString("market_url"))) others.put(apps.getJSONObject(i));
        }
        return others.toString().getBytes(StandardCharsets.UTF_8);
    }
}
