// Replacement for the video API server that StartActivity.loadVideosUrl names, which can't be had
// here. GET /get-videos answers {"data":[{"video_link":"..."}, ...]} built from a text file of
// video URLs, one a line, read at each request. It listens on loopback only.
// Alone: java stubs/server/VideoApiServer.java PORT FILE (PORT 0 takes any free port).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class VideoApiServer {

    public static HttpServer start(int port, Path linksFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/get-videos", exchange -> {
            int status = 200;
            String body;
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 405;
                body = "{\"error\":\"GET only\"}";
            } else {
                StringBuilder data = new StringBuilder();
                for (String line : Files.readAllLines(linksFile, StandardCharsets.UTF_8)) {
                    String link = line.trim();
                    if (!link.isEmpty()) {
                        link = link.replace("\\", "\\\\").replace("\"", "\\\"");
                        data.append(data.length() == 0 ? "" : ",").append("{\"video_link\":\"").append(link).append("\"}");
                    }
                }
                body = "{\"data\":[" + data + "]}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Video API on http://127.0.0.1:" + server.getAddress().getPort() + "/get-videos");
    }
}
