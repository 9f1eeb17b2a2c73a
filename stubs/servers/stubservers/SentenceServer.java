/*
 * Answers each request from the JSON file, picking uniformly among entries whose type matches any
 * c value.
 */
package stubservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stands in for the public sentence API (hitokoto) that SentenceDataService asks: GET /?c=TYPE
 * (c may repeat; none or empty = any) answers top-level {id, uuid, hitokoto, type, from, from_who, creator,
 * length} with a random sentence of those categories from data/sentences.json, and HTTP 404 when
 * the data has none. Listens on 127.0.0.1 only.
 */
public class SentenceServer {
    private final HttpServer http;
    private final Path data;

    private SentenceServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::sentence);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the data folder given. */
    public static SentenceServer start(int port, Path data) throws IOException {
        SentenceServer s = new SentenceServer(port, data);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void sentence(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/")) {
            Http.send(ex, 404, Json.obj("status", 404, "message", "no such path"));
            return;
        }
        List<String> types = Http.params(ex).getOrDefault("c", List.of()).stream().filter(t -> !t.isEmpty()).toList();
        List<?> all = (List<?>) Http.read(data.resolve("sentences.json"));
        List<Integer> hits = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (types.isEmpty() || types.contains(((Map<?, ?>) all.get(i)).get("type"))) hits.add(i);
        }
        if (hits.isEmpty()) {
            Http.send(ex, 404, Json.obj("status", 404, "message", "没有该分类的句子"));
            return;
        }
        int id = hits.get(ThreadLocalRandom.current().nextInt(hits.size()));
        Map<?, ?> s = (Map<?, ?>) all.get(id);
        String text = (String) s.get("hitokoto");
        // Here id is the list position plus one, uuid derives from the text and creator is always
        // local, unlike the public API's stored values.
        Http.send(ex, 200, Json.obj("id", id + 1, "uuid", UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString(),
                "hitokoto", text, "type", s.get("type"), "from", s.get("from"), "from_who", s.get("from_who"),
                "creator", "local", "length", text.length()));
    }
}
