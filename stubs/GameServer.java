/*
 * Stand-in for the game server: not the real one, a small server of ours on 127.0.0.1 (a free
 * port) that the tests and the start run. It serves GET /get_matches from the matches in
 * game_server.json, and POST /send_score and GET /get_scores from a score list that starts with
 * that file's scores.
 */
package com.calvirel.mindgame.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

    private final HttpServer server;
    private final List<JsonObject> matches = new ArrayList<>();
    private final List<JsonObject> scores = new ArrayList<>();
    /**
     * Path and query of every request served, in order.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public GameServer() throws IOException {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                GameServer.class.getResourceAsStream("/game_server.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement match : data.getAsJsonArray("matches")) {
            matches.add(match.getAsJsonObject());
        }
        for (JsonElement score : data.getAsJsonArray("scores")) {
            scores.add(score.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestURI().toString());
        JsonObject answer = new JsonObject();
        if (path.equals("/get_matches")) {
            answer.add("matches", getMatches(query(exchange)));
        } else if (path.equals("/send_score")) {
            answer.addProperty("scoreId", sendScore(JsonParser.parseReader(new InputStreamReader(
                    exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()));
        } else if (path.equals("/get_scores")) {
            JsonArray list = new JsonArray();
            scores.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
            scores.forEach(list::add);
            answer.add("scores", list);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Matches with an id above start_id, ascending, at most limit; each value is the JSON text of
     * {"result": match}.
     */
    private JsonObject getMatches(Map<String, String> query) {
        long startId = Long.parseLong(query.get("start_id"));
        int limit = Integer.parseInt(query.get("limit"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject match : matches) {
            if (match.get("match_id").getAsLong() > startId) {
                found.add(match);
            }
        }
        found.sort((a, b) -> Long.compare(a.get("match_id").getAsLong(),
                b.get("match_id").getAsLong()));
        JsonObject result = new JsonObject();
        for (JsonObject match : found.subList(0, Math.min(limit, found.size()))) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("result", match);
            result.addProperty(match.get("match_id").getAsString(), wrapper.toString());
        }
        return result;
    }

    /**
     * A known score id updates its entry, any other gets a new entry; returns the entry's id.
     */
    private long sendScore(JsonObject body) {
        long scoreId = body.get("score_idvKBr8bsC").getAsLong();
        JsonObject entry = null;
        long lastId = 0;
        for (JsonObject score : scores) {
            lastId = Math.max(lastId, score.get("scoreId").getAsLong());
            if (score.get("scoreId").getAsLong() == scoreId) {
                entry = score;
            }
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("scoreId", lastId + 1);
            scores.add(entry);
        }
        entry.addProperty("name", body.get("name6m0CauTo").getAsString());
        entry.addProperty("score", body.get("score5PnQ8EFf").getAsInt());
        return entry.get("scoreId").getAsLong();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue[1]);
        }
        return query;
    }
}
