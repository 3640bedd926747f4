/*
 * Stand-in for the content servers that the app's URLs name (api.example, appserver.example,
 * server.example, www.kaluli88.com), which this machine can't reach: one HTTP server on 127.0.0.1
 * that answers their paths from content.json, filtered and paged by the request's parameters, and
 * image paths with placeholder.png. The app reaches it unchanged through the JVM's proxy setting,
 * so the server reads the path of the absolute request URI.
 */
package com.car.shi.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {

    private final JsonObject data;
    private final HttpServer server;

    /**
     * Starts the server on a free port and points the JVM's HTTP proxy at it.
     */
    public ContentServer() throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                ContentServer.class.getResourceAsStream("content.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        // Only the last path segment picks the answer, and the host is never read, so the same
        // name under any of the named hosts or folders gets the same reply.
        String name = path.substring(path.lastIndexOf('/') + 1);
        // Every .png, .jpg or .gif name gets the same placeholder bytes, sent as image/png
        // whatever the extension.
        if (name.matches(".*\\.(png|jpg|gif)")) {
            send(exchange, "image/png", read(ContentServer.class.getResourceAsStream("placeholder.png")));
            return;
        }
        JsonElement answer;
        switch (name) {
            case "Channel_List":
                answer = page(rows("channels", null, null), params);
                break;
            case "News_List":
                answer = page(rows("news", "chid", params.get("id")), params);
                break;
            case "News_Json":
                answer = first(rows("news", "iid", params.get("id")));
                break;
            case "Needs_List":
                answer = page(rows("needs", "type", params.get("type")), params);
                break;
            case "Needs_Json":
                answer = first(rows("needs", "id", params.get("id")));
                break;
            case "qipaiList":
                answer = qipai(page(rows("qipai", "class_id", params.get("class_id")), params));
                break;
            case "qipaiDetail":
                answer = qipai(rows("qipai", "id", params.get("id")));
                break;
            case "getSceneList.php":
                send(exchange, "text/xml; charset=utf-8", sceneXml(rows("scenes", "category", params.get("category"))));
                return;
            default:
                answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        } else {
            send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * The records of the list named listName whose field equals value; all of them when value is
     * null.
     */
    private JsonArray rows(String listName, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(listName)) {
            if (value == null || row.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Page "page" (from 1) of "size" or "pageSize" rows; all rows when neither is given.
     */
    private static JsonArray page(JsonArray rows, Map<String, String> params) {
        String size = params.containsKey("size") ? params.get("size") : params.get("pageSize");
        if (size == null) {
            return rows;
        }
        int count = Integer.parseInt(size);
        int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * count;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(rows.size(), from + count); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JsonElement first(JsonArray rows) {
        return rows.size() == 0 ? null : rows.get(0);
    }

    private static JsonObject qipai(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", rows);
        return answer;
    }

    private static byte[] sceneXml(JsonArray rows) {
        StringBuilder xml = new StringBuilder("<root>");
        for (JsonElement row : rows) {
            xml.append("<item>");
            for (String key : new String[]{"title", "image_url", "url"}) {
                String text = row.getAsJsonObject().get(key).getAsString()
                        .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                xml.append('<').append(key).append('>').append(text).append("</").append(key).append('>');
            }
            xml.append("</item>");
        }
        return xml.append("</root>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int len; (len = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toByteArray();
    }
}
