// Stand-in for the image search web service: a Pixabay-style JSON search API answered from a
// folder of image files, bound to 127.0.0.1 only.
//   GET /api/?key=<any>&q=<words>&safesearch=true|false&per_page=<n>
//     -> {"total":n,"totalHits":n,"hits":[{"id","tags","webformatURL","pageURL","user"}]}
//   GET /images/<file>  the image itself;  GET /photos/<file>  a small page showing it.
// Tags: the words of a file's name without its extension, split on - _ . and spaces, lower case
// ("Puppy_run-2.jpg" -> puppy, run, 2). A hit needs every query word among its tags; no q matches
// all. Safe search: files under the subfolder "adult/" are left out when safesearch=true (any
// other subfolder is searched as usual). per_page: default 20, kept within 3..200 as the real
// API; hits are in file path order. The key is not checked. The user of a hit is its folder's
// name. Start it alone: java ImageSearchServer.java <folder> [port] (port 0 = any free port), then
// set the app's "sharedpref" string "searchUrl" to the printed address.
package searchserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ImageSearchServer {
    public final File folder;
    public final HttpServer server;

    private ImageSearchServer(File folder, HttpServer server) {
        this.folder = folder;
        this.server = server;
    }

    public static ImageSearchServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ImageSearchServer stand = new ImageSearchServer(folder.getCanonicalFile(), server);
        server.createContext("/api", stand::search);
        server.createContext("/images/", exchange -> stand.file(exchange, false));
        server.createContext("/photos/", exchange -> stand.file(exchange, true));
        server.start();
        return stand;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java ImageSearchServer.java <image folder> [port]");
            System.exit(2);
        }
        ImageSearchServer stand = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Image search stand-in for " + stand.folder + " at http://127.0.0.1:" + stand.port() + "/api/");
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        List<String> words = tags(query.getOrDefault("q", ""));
        boolean safe = "true".equalsIgnoreCase(query.get("safesearch"));
        int perPage = 20;
        try {
            perPage = Math.max(3, Math.min(200, Integer.parseInt(query.getOrDefault("per_page", "20"))));
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", "[ERROR 400] \"per_page\" is not a number".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> found = new ArrayList<>();
        for (String path : images(folder, "")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            if ((safe && path.startsWith("adult/")) || !tags(name.substring(0, name.lastIndexOf('.'))).containsAll(words)) {
                continue;
            }
            found.add(path);
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
        StringBuilder json = new StringBuilder("{\"total\":" + found.size() + ",\"totalHits\":" + found.size() + ",\"hits\":[");
        for (int i = 0; i < found.size() && i < perPage; i++) {
            String path = found.get(i);
            String name = path.substring(path.lastIndexOf('/') + 1);
            String link = encode(path);
            json.append(i > 0 ? "," : "").append("{\"id\":").append(i + 1)
                    .append(",\"tags\":").append(quote(String.join(", ", tags(name.substring(0, name.lastIndexOf('.'))))))
                    .append(",\"webformatURL\":").append(quote(base + "/images/" + link))
                    .append(",\"pageURL\":").append(quote(base + "/photos/" + link))
                    .append(",\"user\":").append(quote(path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : folder.getName()))
                    .append('}');
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange, boolean page) throws IOException {
        String prefix = page ? "/photos/" : "/images/";
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        File file = new File(folder, path).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(folder.getPath() + File.separator)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (page) {
            String html = "<html><body><img src=\"/images/" + encode(path) + "\"></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            String type = Files.probeContentType(file.toPath());
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }
    }

    // the image files under dir, as paths relative to the folder with / between names, sorted
    private static List<String> images(File dir, String prefix) {
        List<String> paths = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                paths.addAll(images(file, prefix + file.getName() + "/"));
            } else if (name.matches(".+\\.(jpe?g|png|gif|webp|bmp)")) {
                paths.add(prefix + file.getName());
            }
        }
        return paths;
    }

    private static List<String> tags(String text) {
        List<String> tags = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[-_. ]+")) {
            if (!word.isEmpty()) {
                tags.add(word);
            }
        }
        return tags;
    }

    private static String encode(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            out.append(out.length() > 0 ? "/" : "").append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return out.toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
