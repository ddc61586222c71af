// Starts the three stand-ins for the servers this machine cannot reach (the provider's web service, the
// speed-test hosts, Gmail's SMTP server) on 127.0.0.1 and prints the settings that point the app at them.
// By hand, from the project root: mvn -q compile exec:java -Dexec.mainClass=standin.StandIns
// (or java -cp target/classes:<gson jar> standin.StandIns [webPort speedTestPort mailPort]).
// Ports default to 18080 18081 2525 (0 = a free port). -Dstandin.customers / -Dstandin.speedtest name
// other data files; received mail is also written to the folder printed at start.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandIns {
    private StandIns() {
    }

    public static void main(String[] args) throws Exception {
        int[] ports = {18080, 18081, 2525};
        for (int i = 0; i < args.length && i < ports.length; i++) {
            ports[i] = Integer.parseInt(args[i]);
        }
        WebService web = new WebService();
        SpeedTestServer speedTest = new SpeedTestServer();
        Path spool = Files.createTempDirectory("standin-mail");
        MailServer mail = new MailServer(spool);
        web.start(ports[0]);
        speedTest.start(ports[1]);
        mail.start(ports[2]);
        StringBuilder flags = new StringBuilder();
        for (Map.Entry<String, String> e : settings(web, speedTest, mail).entrySet()) {
            flags.append(" -D").append(e.getKey()).append('=').append(e.getValue());
        }
        System.out.println("Web service " + web.url() + ", speed-test proxy 127.0.0.1:" + speedTest.getPort()
                + ", SMTP 127.0.0.1:" + mail.getPort() + "; mail is written to " + spool);
        System.out.println("Settings:" + flags);
        Thread.currentThread().join();
    }

    /** The system properties that point the app at the given stand-ins (tests set them with System.setProperty). */
    public static Map<String, String> settings(WebService web, SpeedTestServer speedTest, MailServer mail) {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("fibrenet.api.url", web.url());
        settings.put("http.proxyHost", "127.0.0.1");
        settings.put("http.proxyPort", String.valueOf(speedTest.getPort()));
        settings.put("http.nonProxyHosts", "localhost|127.*|[::1]");
        settings.put("mail.smtp.host", "127.0.0.1");
        settings.put("mail.smtp.port", String.valueOf(mail.getPort()));
        return settings;
    }

    /** Daemon threads, so a stand-in left running never keeps a test JVM alive. */
    static ExecutorService daemonPool(String name) {
        return Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }
}
