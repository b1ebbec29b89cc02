/*
 * Stand-in for the app's backend, which is not rebuilt here (its sign-in, ads and billing
 * included). A small HTTP server on loopback that answers every request from what it was sent:
 * {"method": the HTTP method, "path": the path, "params": the query's parameters for a GET, the
 * body (as JSON where it is JSON) for a POST}.
 *
 * Start it with the command in README.md (it needs org.json from the android-all jar): port 8080
 * by default, the one the manifest's Social_Backend setting names.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class SocialBackend {
    private final HttpServer server;

    public SocialBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The URL of a path on this server, e.g. url("/social"). */
    public String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            JSONObject answer = new JSONObject();
            answer.put("method", exchange.getRequestMethod());
            answer.put("path", exchange.getRequestURI().getPath());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("GET".equals(exchange.getRequestMethod())) {
                JSONObject params = new JSONObject();
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                            keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
                }
                answer.put("params", params);
            } else {
                answer.put("params", body.trim().startsWith("{") ? new JSONObject(body) : body);
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws IOException {
        SocialBackend backend = new SocialBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SocialBackend answering at " + backend.url("/"));
    }
}
