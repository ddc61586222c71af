// Stands in for Gmail's SMTP server (smtp.gmail.com:587, which GmailOauthSender uses; the app reaches
// this one through -Dmail.smtp.host/-Dmail.smtp.port). Plain SMTP that offers only AUTH XOAUTH2 (no
// STARTTLS): it decodes the user and bearer token, refuses an empty token, wants AUTH before MAIL, takes
// MAIL/RCPT/DATA and keeps every message: in messages(), and as a file in the spool folder if one is given.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class MailServer {
    /** One received message: the authenticated user and token, the envelope, and the raw DATA text. */
    public static final class Message {
        public final String user, token, from, data;
        public final List<String> recipients;

        Message(String user, String token, String from, List<String> recipients, String data) {
            this.user = user; this.token = token; this.from = from; this.recipients = recipients; this.data = data;
        }

        @Override
        public String toString() { return "From " + from + " to " + recipients + " (user " + user + ")\r\n" + data; }
    }

    private final Path spool;
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private ServerSocket socket;
    private ExecutorService pool;

    /** Keeps messages in memory only. */
    public MailServer() { this(null); }

    /** Also writes each message to spool/N.eml (envelope lines first). */
    public MailServer(Path spool) { this.spool = spool; }

    public int start(int port) throws IOException {
        // This server binds the loopback address only, so, unlike Gmail's server, it can be
        // reached only from the same machine.
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool = StandIns.daemonPool("standin-smtp");
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> session(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return getPort();
    }

    public int getPort() { return socket.getLocalPort(); }

    public void stop() throws IOException { socket.close(); pool.shutdownNow(); }

    public List<Message> messages() { return messages; }

    /** Waits until at least count messages have arrived; returns the count-th, or null on timeout. */
    public Message awaitMessage(int count, long timeoutMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + timeoutMillis; messages.size() < count; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                return null;
            }
        }
        return messages.get(count - 1);
    }

    private void session(Socket client) {
        // ISO-8859-1 keeps every byte as one char; DATA is decoded as UTF-8 when kept.
        try (Socket s = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
             Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.ISO_8859_1)) {
            reply(out, "220 127.0.0.1 ESMTP stand-in ready");
            String user = null, token = null, from = null;
            List<String> rcpt = new ArrayList<>();
            for (String line; (line = in.readLine()) != null; ) {
                String verb = line.split(" ", 2)[0].toUpperCase(Locale.ROOT);
                String arg = line.length() > verb.length() ? line.substring(verb.length() + 1).trim() : "";
                if (verb.equals("EHLO")) {
                    // SIZE is advertised, but nothing here checks a message against it, whereas
                    // Gmail rejects mail over its size limit.
                    reply(out, "250-127.0.0.1 greets " + arg + "\r\n250-SIZE 10485760\r\n250 AUTH XOAUTH2");
                } else if (verb.equals("HELO")) {
                    reply(out, "250 127.0.0.1");
                } else if (verb.equals("AUTH")) {
                    String[] p = arg.split(" ");
                    if (!p[0].equalsIgnoreCase("XOAUTH2")) {
                        reply(out, "504 5.7.4 Only XOAUTH2");
                        continue;
                    }
                    if (p.length < 2) {
                        reply(out, "334 ");
                    }
                    // Any non-empty bearer token is accepted as it stands, whereas Gmail checks
                    // the token and refuses one that is invalid or expired.
                    String[] credentials = xoauth2(p.length < 2 ? in.readLine() : p[1]);
                    if (credentials == null) {
                        // A refused XOAUTH2 response gets 535 at once here, whereas Gmail first
                        // answers 334 with a base64 JSON error and sends 535 only after the client
                        // replies with an empty line.
                        reply(out, "535 5.7.8 Username and Password not accepted");
                    } else {
                        user = credentials[0];
                        token = credentials[1];
                        reply(out, "235 2.7.0 Accepted");
                    }
                } else if (verb.equals("MAIL")) {
                    from = user == null ? null : address(arg);
                    rcpt = new ArrayList<>();
                    reply(out, user == null ? "530 5.7.0 Authentication Required" : "250 2.1.0 OK");
                } else if (verb.equals("RCPT")) {
                    if (from != null) {
                        rcpt.add(address(arg));
                    }
                    reply(out, from == null ? "503 5.5.1 MAIL first" : "250 2.1.5 OK");
                } else if (verb.equals("DATA") && !rcpt.isEmpty()) {
                    reply(out, "354 Go ahead");
                    StringBuilder data = new StringBuilder();
                    for (String l; (l = in.readLine()) != null && !l.equals("."); ) {
                        data.append(l.startsWith(".") ? l.substring(1) : l).append("\r\n");
                    }
                    String text = new String(data.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    keep(new Message(user, token, from, rcpt, text));
                    from = null;
                    rcpt = new ArrayList<>();
                    reply(out, "250 2.0.0 OK message " + messages.size());
                } else if (verb.equals("DATA")) {
                    reply(out, "503 5.5.1 RCPT first");
                } else if (verb.equals("RSET")) {
                    from = null;
                    rcpt = new ArrayList<>();
                    reply(out, "250 2.0.0 OK");
                } else if (verb.equals("NOOP")) {
                    reply(out, "250 2.0.0 OK");
                } else if (verb.equals("QUIT")) {
                    reply(out, "221 2.0.0 Bye");
                    return;
                } else {
                    reply(out, "502 5.5.1 Unrecognized command");
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private synchronized void keep(Message m) throws IOException {
        messages.add(m);
        if (spool != null) {
            Files.createDirectories(spool);
            Files.write(spool.resolve(messages.size() + ".eml"), ("X-Envelope-From: " + m.from + "\r\nX-Envelope-To: "
                    + String.join(", ", m.recipients) + "\r\nX-Auth-User: " + m.user + "\r\n" + m.data).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Decodes base64("user=U\001auth=Bearer T\001\001") into {U, T}; null if malformed or T is empty. */
    static String[] xoauth2(String initialResponse) {
        try {
            String user = null, token = null;
            String decoded = new String(Base64.getDecoder().decode(initialResponse.trim()), StandardCharsets.UTF_8);
            for (String part : decoded.split("\001")) {
                if (part.startsWith("user=")) {
                    user = part.substring(5);
                } else if (part.regionMatches(true, 0, "auth=Bearer ", 0, 12)) {
                    token = part.substring(12).trim();
                }
            }
            return user == null || token == null || token.isEmpty() ? null : new String[] {user, token};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "FROM:<a@b> SIZE=12" or "TO:<a@b>" to "a@b". */
    private static String address(String arg) {
        int lt = arg.indexOf('<'), gt = arg.indexOf('>');
        return lt >= 0 && gt > lt ? arg.substring(lt + 1, gt) : arg.substring(arg.indexOf(':') + 1).trim();
    }

    private static void reply(Writer out, String text) throws IOException {
        out.write(text + "\r\n");
        out.flush();
    }
}
