/*
 * Stand-in for the game's settings server: an HTTPS server on this machine that answers
 * /hlgame/spoker with the key=value lines of a settings file given to it, on a port given to it,
 * and prints each query it gets. Its key is the stand-in's own, in stubs/server/server.p12, for
 * exampleplay.example; stubs/server/trust.p12 holds its certificate for the app to trust.
 *
 *     java stubs/server/SettingsServer.java stubs/settings.txt 443
 */
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SettingsServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private final HttpsServer server;
    private final List<String> queries = new CopyOnWriteArrayList<>();

    public SettingsServer(Path settings, int port) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/server.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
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

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        new SettingsServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("serving " + args[0] + " on port " + args[1]);
    }
}
