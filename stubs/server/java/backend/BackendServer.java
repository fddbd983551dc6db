/*
 * Stands in for the app's backend host (the base URL that ClientApi posts to): a small HTTP server on
 * loopback, run in-process. POST carries one sealed form request (see Envelope) and gets the sealed
 * {status, response} answer (see Api); a body that does not open gets HTTP 400 with error_code 40.
 * GET serves the pages the answers link to. Data (locations, texts, offers, settings) comes from
 * data.json, where {url}, {host} and {port} stand for this server's own address.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {
    private final HttpServer http;
    private final Envelope envelope;
    private final State state = new State();
    private final Api api;
    private final String url;
    private final FileChannel portLock;

    private BackendServer(int port, Path dataFile) throws IOException {
        InetAddress host = InetAddress.getLoopbackAddress();
        // A fixed port is taken under a lock file, so test runs in other processes wait for it.
        portLock = port == 0 ? null : FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "backend-" + port + ".lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        if (portLock != null) portLock.lock();
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        String p = String.valueOf(http.getAddress().getPort());
        url = "http://" + host.getHostAddress() + ":" + p + "/";
        String text = Files.readString(dataFile).replace("\"{port}\"", p).replace("{port}", p)
                .replace("{url}", url).replace("{host}", host.getHostAddress());
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        envelope = new Envelope(Base64.getDecoder().decode(data.get("secret_key").getAsString()));
        api = new Api(data, state, url);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the given port (0 = any free one) with the data file. */
    public static BackendServer start(int port, Path dataFile) throws IOException { return new BackendServer(port, dataFile); }

    /** The base URL the app posts to, e.g. http://127.0.0.1:PORT/ */
    public String url() { return url; }

    /** The server's X25519 public key (32 bytes, standard Base64) that the app seals requests to. */
    public String publicKeyBase64() { return Base64.getEncoder().encodeToString(envelope.pk); }

    public State state() { return state; }

    public void stop() throws IOException {
        http.stop(0);
        if (portLock != null) portLock.close();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            if (ex.getRequestMethod().equals("GET")) {
                Api.Page page = api.get(ex.getRequestURI().getPath());
                if (page == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, page.type(), page.body());
                return;
            }
            Envelope.Opened req;
            try {
                req = envelope.open(ex.getRequestBody().readAllBytes());
            } catch (IOException e) {
                send(ex, 400, "application/json", Api.err(40, "server_reject").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(req.form(), StandardCharsets.UTF_8).split("&")) {
                int i = pair.indexOf('=');
                if (!pair.isEmpty()) form.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
            JsonObject answer;
            synchronized (state) {
                answer = api.call(form);
            }
            send(ex, 200, "application/octet-stream", envelope.seal(req, form.getOrDefault("method", ""),
                    answer.toString().getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) { // a stray "%": keep the text as sent
            return s;
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
