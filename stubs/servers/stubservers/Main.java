/*
 * Starts the three servers on loopback and publishes their bound ports as system properties, so a
 * requested port of 0 shows up as the real port.
 */
package stubservers;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the local replacement servers on 127.0.0.1: BackendServer (the app's backend),
 * SentenceServer (the public sentence API) and DnsServer (the update-check DNS), and sets the
 * system properties through which the app reaches them. Arguments: backendPort sentencePort
 * dnsPort [dataDir] (0 = any free port; default 8787 8788 8853 stubs/servers/data).
 */
public class Main {
    public final BackendServer backend;
    public final SentenceServer sentence;
    public final DnsServer dns;

    private Main(BackendServer backend, SentenceServer sentence, DnsServer dns) {
        this.backend = backend;
        this.sentence = sentence;
        this.dns = dns;
    }

    /** Starts all three and sets dialogwidget.backend.url, dialogwidget.sentence.url, dialogwidget.dns.server. */
    public static Main startAll(Path data, int backendPort, int sentencePort, int dnsPort) throws IOException {
        Main m = new Main(BackendServer.start(backendPort, data), SentenceServer.start(sentencePort, data), DnsServer.start(dnsPort, data));
        System.setProperty("dialogwidget.backend.url", "http://127.0.0.1:" + m.backend.port() + "/");
        System.setProperty("dialogwidget.sentence.url", "http://127.0.0.1:" + m.sentence.port() + "/");
        System.setProperty("dialogwidget.dns.server", "127.0.0.1:" + m.dns.port());
        return m;
    }

    public void stop() {
        backend.stop();
        sentence.stop();
        dns.stop();
    }

    public static void main(String[] args) throws Exception {
        int[] ports = {8787, 8788, 8853};
        for (int i = 0; i < 3 && i < args.length; i++) ports[i] = Integer.parseInt(args[i]);
        startAll(Paths.get(args.length > 3 ? args[3] : "stubs/servers/data"), ports[0], ports[1], ports[2]);
        for (String key : new String[]{"dialogwidget.backend.url", "dialogwidget.sentence.url", "dialogwidget.dns.server"}) {
            System.out.println("-D" + key + "=" + System.getProperty(key));
        }
        Thread.currentThread().join();
    }
}
