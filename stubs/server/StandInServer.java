// Stand-in for the app's content servers (not reachable here): serves files from a folder over HTTP
// on a local port. A request for /<path> gets the file <root>/<path>, so with the app's requests sent
// here (RetrofitClient's lib_net.host), https://cdn.example/resources/stickers/toushi_01.png is
// answered from <root>/resources/stickers/toushi_01.png.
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
      // The path as sent, without its leading '/'; anything leading outside root is refused.
      String path = exchange.getRequestURI().getPath();
      Path file = root.resolve(path.startsWith("/") ? path.substring(1) : path).normalize();
      if (!file.startsWith(root) || !Files.isRegularFile(file)) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      byte[] body = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    } finally {
      exchange.close();
    }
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
