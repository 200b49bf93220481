// Stand-in for the app's content servers (not reachable here): serves files from a folder over HTTP
// on a local port. A request for /<path> gets the file <root>/<path>, so with the app's requests sent
// here (RetrofitClient's lib_net.host), https://cdn.example/resources/stickers/toushi_01.png is
// answered from <root>/resources/stickers/toushi_01.png.
// It also answers the video API (http://video-api.example/api/v1/): /api/v1/<path>?pid=<pid> lists
// the *.mp4 files of <root>/videos/<pid>/ as {"data":{"search_lists":[...]}}, each with its url
// relative to the video CDN (videos/<pid>/<file>) and its cover <name>.png as a CDN URL;
// /api/v1/getVideoUrl?id=<pid>/<name> answers {"data":"videos/<pid>/<name>.mp4"}.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
  private final HttpServer server;
  private final ExecutorService executor;
  private final Path root;

  private StandInServer(HttpServer server, ExecutorService executor, Path root) {
    this.server = server;
    this.executor = executor;
    this.root = root;
  }

  /** Serves root on 127.0.0.1:port (0 = any free port, see {@link #port()}). */
  public static StandInServer start(int port, File root) throws IOException {
    HttpServer http =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    ExecutorService executor = Executors.newFixedThreadPool(4);
    StandInServer s =
        new StandInServer(http, executor, root.getCanonicalFile().toPath().normalize());
    http.createContext("/", s::handle);
    http.setExecutor(executor);
    http.start();
    return s;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
    executor.shutdown();
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      if (!"GET".equals(exchange.getRequestMethod())) {
        exchange.sendResponseHeaders(405, -1);
        return;
      }
      String path = exchange.getRequestURI().getPath();
      if (path.startsWith("/api/v1/")) {
        send(exchange, "application/json", api(path.substring(8), query(exchange)).getBytes("UTF-8"));
        return;
      }
      // The path as sent, without its leading '/'; anything leading outside root is refused.
      Path file = root.resolve(path.startsWith("/") ? path.substring(1) : path).normalize();
      if (!file.startsWith(root) || !Files.isRegularFile(file)) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      send(exchange, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    } finally {
      exchange.close();
    }
  }

  private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> params = new HashMap<>();
    String query = exchange.getRequestURI().getQuery();
    if (query != null) {
      for (String pair : query.split("&")) {
        String[] kv = pair.split("=", 2);
        params.put(kv[0], kv.length > 1 ? kv[1] : "");
      }
    }
    return params;
  }

  /** The JSON answer of the video API; an unknown pid has no videos. */
  private String api(String name, Map<String, String> params) throws IOException {
    if (name.equals("getVideoUrl")) {
      return "{\"data\":" + quote("videos/" + params.get("id") + ".mp4") + "}";
    }
    String pid = params.getOrDefault("pid", "");
    Path dir = root.resolve("videos").resolve(pid).normalize();
    String list = "";
    if (dir.startsWith(root) && Files.isDirectory(dir)) {
      try (Stream<Path> files = Files.list(dir)) {
        list = files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".mp4")).sorted()
            .map(n -> video(pid, n.substring(0, n.length() - 4))).collect(Collectors.joining(","));
      }
    }
    return "{\"data\":{\"search_lists\":[" + list + "]}}";
  }

  private static String video(String pid, String name) {
    String at = "videos/" + pid + "/" + name;
    return "{\"id\":" + quote(pid + "/" + name) + ",\"title\":" + quote(name)
        + ",\"url\":" + quote(at + ".mp4")
        + ",\"img_oss_id\":" + quote("http://video-cdn.example/" + at + ".png") + ",\"desc\":null}";
  }

  private static String quote(String s) {
    return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  private static String contentType(String name) {
    String n = name.toLowerCase();
    if (n.endsWith(".png")) return "image/png";
    if (n.endsWith(".mp4")) return "video/mp4";
    if (n.endsWith(".json")) return "application/json";
    return "application/octet-stream";
  }

  /** Args: port folder, e.g. {@code 8080 stubs/server/files}. Runs until the process is ended. */
  public static void main(String[] args) throws IOException {
    if (args.length != 2) {
      System.err.println("usage: StandInServer <port> <folder>");
      System.exit(2);
    }
    StandInServer s = start(Integer.parseInt(args[0]), new File(args[1]));
    System.out.println("serving " + args[1] + " on http://127.0.0.1:" + s.port() + "/");
  }
}
