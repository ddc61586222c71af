// Stands in for the speed-test hosts named in SpeedTestConfig and ReportUsageProblemTestSpeedFragment.
// The app reaches it as the JVM's HTTP proxy (-Dhttp.proxyHost/-Dhttp.proxyPort), so requests carry
// absolute URIs; the file name at the end of the path picks the size from stubs/data/speedtest.json
// (read again on every request). GET sends that many bytes, HEAD only the length, and POST to an
// upload name reads the whole body and says how much arrived. An optional "bytesPerSecond" in the data
// paces each transfer to that rate, as a real line would; without it, transfers run at memory speed.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class SpeedTestServer {
    public static final Path DEFAULT_DATA = Paths.get(System.getProperty("standin.speedtest", "stubs/data/speedtest.json"));
    private static final byte[] FILLER = new byte[64 * 1024];
    static {
        new Random(42).nextBytes(FILLER);
    }

    private final Path data;
    private final AtomicLong bytesServed = new AtomicLong(), bytesUploaded = new AtomicLong();
    private final AtomicInteger downloads = new AtomicInteger(), uploads = new AtomicInteger();
    private HttpServer server;
    private ExecutorService pool;

    public SpeedTestServer() { this(DEFAULT_DATA); }

    public SpeedTestServer(Path data) { this.data = data; }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool = StandIns.daemonPool("standin-speedtest"));
        server.start();
        return getPort();
    }

    public int getPort() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** Completed GETs, bytes they sent, upload POSTs and the body bytes they carried. */
    public int downloads() { return downloads.get(); }
    public long bytesServed() { return bytesServed.get(); }
    public int uploads() { return uploads.get(); }
    public long bytesUploaded() { return bytesUploaded.get(); }

    private void handle(HttpExchange ex) throws IOException {
        try (InputStream body = ex.getRequestBody()) {
            // The host in the absolute URI is ignored and nothing is forwarded, unlike a real
            // proxy; only the last path segment counts.
            String[] parts = ex.getRequestURI().getPath().split("/");
            String name = parts.length == 0 ? "" : parts[parts.length - 1];
            JsonObject db = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement size = db.getAsJsonObject("files").get(name);
            String method = ex.getRequestMethod();
            boolean upload = false;
            for (JsonElement e : db.getAsJsonArray("uploads")) {
                upload |= e.getAsString().equals(name);
            }
            long rate = db.has("bytesPerSecond") ? db.get("bytesPerSecond").getAsLong() : 0, since = System.currentTimeMillis();
            if (method.equals("POST") && upload) {
                long n = 0;
                byte[] buffer = new byte[8192];
                for (int read; (read = body.read(buffer)) > 0; pace(n, since, rate)) {
                    n += read;
                }
                bytesUploaded.addAndGet(n);
                uploads.incrementAndGet();
                text(ex, 200, "received " + n + " bytes\n");
            } else if (size == null || !(method.equals("GET") || method.equals("HEAD"))) {
                text(ex, 404, "no test file " + name + " for " + method + "\n");
            } else {
                long length = size.getAsLong();
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                if (method.equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
                    ex.sendResponseHeaders(200, -1);
                    return;
                }
                ex.sendResponseHeaders(200, length);
                OutputStream out = ex.getResponseBody();
                for (long left = length; left > 0; left -= FILLER.length) {
                    out.write(FILLER, 0, (int) Math.min(left, FILLER.length));
                    pace(length - Math.max(0, left - FILLER.length), since, rate);
                }
                out.close();
                bytesServed.addAndGet(length);
                downloads.incrementAndGet();
            }
        } finally {
            ex.close();
        }
    }

    /** Waits until bytes so far fit the rate since the start; a stop (interrupt) aborts the transfer. */
    private static void pace(long bytes, long since, long rate) throws IOException {
        long wait = rate > 0 ? since + bytes * 1000 / rate - System.currentTimeMillis() : 0;
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new IOException("stopped", e);
        }
    }

    private static void text(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
