/*
 * Answers DNS queries over UDP on the loopback address from a zone file reread for each query, on
 * a daemon thread that runs until stop closes the socket.
 */
package stubservers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the DNS server that the update check (AppUtils.subscribe) asks for the TXT record
 * holding VersionMeta JSON. A UDP server on 127.0.0.1 answering from data/zone.txt (lines
 * "name ttl TXT text", the text being the rest of the line): TXT queries get the name's TXT records
 * (texts over 255 bytes split into several strings), other types an empty answer, names the zone
 * lacks NXDOMAIN.
 */
public class DnsServer {
    private final DatagramSocket socket;
    private final Path data;

    private DnsServer(int port, Path data) throws IOException {
        this.data = data;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the data folder given. */
    public static DnsServer start(int port, Path data) throws IOException {
        DnsServer s = new DnsServer(port, data);
        Thread t = new Thread(s::loop, "dns-stub");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void loop() {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                byte[] reply = answer(p.getData(), p.getLength());
                if (reply != null) socket.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                // a closed socket ends the loop; a malformed query is dropped
            }
        }
    }

    private byte[] answer(byte[] q, int len) throws IOException {
        if (len < 12) return null;
        int flags = u16(q, 2);
        int opcode = (flags >> 11) & 0xf;
        if ((flags & 0x8000) != 0) return null;
        StringBuilder name = new StringBuilder();
        int pos = 12;
        while (q[pos] != 0) {
            int l = q[pos] & 0xff;
            if (l > 63) return header(q, flags, 1, 0, 0);
            if (name.length() > 0) name.append('.');
            name.append(new String(q, pos + 1, l, StandardCharsets.US_ASCII));
            pos += l + 1;
        }
        int qtype = u16(q, pos + 1);
        int end = pos + 5;
        if (u16(q, 4) != 1 || end > len) return header(q, flags, 1, 0, 0);
        if (opcode != 0) return header(q, flags, 4, 0, 0);
        List<String> texts = new ArrayList<>();
        List<Integer> ttls = new ArrayList<>();
        boolean known = false;
        for (String line : Files.readAllLines(data.resolve("zone.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4 || line.startsWith(";") || line.startsWith("#")) continue;
            if (!f[0].replaceAll("\\.$", "").equalsIgnoreCase(name.toString())) continue;
            known = true;
            // An ANY query (type 255) gets only the name's TXT records here, whereas a real server
            // returns records of every type the name has.
            if (f[2].toUpperCase(Locale.ROOT).equals("TXT") && (qtype == 16 || qtype == 255)) {
                ttls.add(Integer.parseInt(f[1]));
                texts.add(f[3]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header(q, flags, known ? 0 : 3, 1, texts.size()));
        out.write(q, 12, end - 12);
        for (int i = 0; i < texts.size(); i++) {
            byte[] t = texts.get(i).getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream rdata = new ByteArrayOutputStream();
            for (int k = 0; k < t.length || k == 0; k += 255) {
                int n = Math.min(255, t.length - k);
                rdata.write(n);
                rdata.write(t, k, n);
            }
            int ttl = ttls.get(i);
            out.write(new byte[]{(byte) 0xc0, 12, 0, 16, 0, 1, (byte) (ttl >> 24), (byte) (ttl >> 16), (byte) (ttl >> 8), (byte) ttl,
                    (byte) (rdata.size() >> 8), (byte) rdata.size()});
            rdata.writeTo(out);
        }
        // Unlike a real DNS server, which truncates a reply and sets the TC bit when it exceeds
        // the client's UDP limit (512 bytes without EDNS), this sends every reply whole.
        return out.toByteArray();
    }

    /** A reply header: the query's id, opcode and RD bit, QR and AA set, the counts given. */
    private static byte[] header(byte[] q, int flags, int rcode, int qd, int an) {
        int f = 0x8400 | (flags & 0x7900) | rcode;
        return new byte[]{q[0], q[1], (byte) (f >> 8), (byte) f, 0, (byte) qd, (byte) (an >> 8), (byte) an, 0, 0, 0, 0};
    }

    private static int u16(byte[] b, int i) {
        return ((b[i] & 0xff) << 8) | (b[i + 1] & 0xff);
    }
}
