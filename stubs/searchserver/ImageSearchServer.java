// Stand-in for the image search web service: its JSON search API answered from a folder of images.
//   GET /api/?key=<any>&q=<words>&safesearch=true|false&per_page=<n>
//     -> {"totalHits":n,"hits":[{"webformatURL","pageURL","user"}]}
//   GET /images/<file>  the image itself, also the hit's page.
// A hit needs every query word among the words of its file name; safesearch=true leaves out adult/.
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
        server.createContext("/images/", stand::image);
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
        ImageSearchServer stand = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Image search stand-in at http://127.0.0.1:" + stand.port() + "/api/");
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        // The key parameter is never checked here, whereas the real search API rejects a request
        // without a valid key.
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        List<String> words = tags(query.getOrDefault("q", ""));
        boolean safe = "true".equals(query.get("safesearch"));
        // No page parameter is read, so only the first per_page hits can ever be returned, and
        // per_page is not held to the real API's accepted range.
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        List<String> found = new ArrayList<>();
        for (String path : images(folder, "")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!(safe && path.startsWith("adult/")) && tags(name.substring(0, name.lastIndexOf('.'))).containsAll(words)) {
                found.add(path);
            }
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        StringBuilder json = new StringBuilder("{\"totalHits\":" + found.size() + ",\"hits\":[");
        for (int i = 0; i < found.size() && i < perPage; i++) {
            String path = found.get(i);
            String link = quote(base + URLEncoder.encode(path, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/"));
            json.append(i > 0 ? "," : "").append("{\"webformatURL\":").append(link).append(",\"pageURL\":").append(link)
                    .append(",\"user\":").append(quote(new File(folder, path).getParentFile().getName())).append('}');
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/images/".length())).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(folder.getPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = Files.probeContentType(file.toPath());
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }
    }

    // the image files under dir, as sorted paths relative to the folder with / between names
    private static List<String> images(File dir, String prefix) {
        List<String> paths = new ArrayList<>();
        File[] files = dir.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                paths.addAll(images(file, prefix + file.getName() + "/"));
            } else if (file.getName().toLowerCase(Locale.ROOT).matches(".+\\.(jpe?g|png|gif|webp|bmp)")) {
                paths.add(prefix + file.getName());
            }
        }
        return paths;
    }

    // the words of text, split on - _ . and spaces, lower case
    private static List<String> tags(String text) {
        List<String> tags = new ArrayList<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[-_. ]+")));
        tags.remove("");
        return tags;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
