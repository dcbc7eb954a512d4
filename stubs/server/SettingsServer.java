/*
 * Stand-in for the game's settings server: a plain HTTP server on this machine that answers
 * /hlgame/spoker with the key=value lines of a settings file given to it, on a port given to it,
 * and prints each query it gets.
 *
 *     java stubs/server/SettingsServer.java stubs/settings.txt 80
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsServer {
    private final HttpServer server;
    private final List<String> queries = new CopyOnWriteArrayList<>();

    public SettingsServer(Path settings, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/hlgame/spoker", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            queries.add(query);
            System.out.println("query: " + query);
            byte[] body = Files.readAllBytes(settings);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public List<String> queries() {
        return queries;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new SettingsServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("serving " + args[0] + " on port " + args[1]);
    }
}
