package sas.sipremcol.co.solscr.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

/**
 * A server on 127.0.0.1 at a free port for a reply that the backend stand-in doesn't give. While it is
 * open it is the app's base URL (solscr.base_url), as with Backend.
 */
public final class LocalServer implements AutoCloseable {

    private final HttpServer server;
    public final String url;

    /** Each request first runs mientras (e.g. a row stored while the request is out), then gets status and the body given for its path. */
    public LocalServer(int status, UnaryOperator<String> respuesta, Runnable mientras) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", intercambio -> {
            intercambio.getRequestBody().readAllBytes();
            mientras.run();
            byte[] cuerpo = respuesta.apply(intercambio.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            intercambio.sendResponseHeaders(status, cuerpo.length);
            intercambio.getResponseBody().write(cuerpo);
            intercambio.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("solscr.base_url", url);
    }

    @Override
    public void close() {
        System.clearProperty("solscr.base_url");
        server.stop(0);
    }
}
