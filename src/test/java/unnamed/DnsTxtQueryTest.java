/*
 * Sends a TXT query through DnsResolver's client to a UDP responder on loopback, then parses the
 * TXT text as JSON into VersionMeta. The responder thread answers exactly one packet, so the test
 * makes exactly one query, and the dialogwidget.dns.server property points the client at the
 * responder's port.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.example.raccoon.dialogwidget.app.bean.VersionMeta;
import com.google.gson.Gson;

import org.junit.Test;
import org.minidns.record.Record;
import org.minidns.record.TXT;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/** The update check's TXT query, as AppUtils.subscribe makes it, answered by a UDP responder here. */
public class DnsTxtQueryTest {

    @Test
    public void txtAnswerReachesVersionMeta() throws Exception {
        String json = "{\"code\":7,\"name\":\"2.0\",\"url\":\"http://u/app.apk\",\"detail\":\"修复问题\"}";
        // The socket binds to port 0, so the system picks the port; that port is then published
        // through the property.
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(() -> {
            try {
                // 512 bytes is the classic size limit for DNS over UDP, which is enough for this
                // query.
                DatagramPacket in = new DatagramPacket(new byte[512], 512);
                socket.receive(in);
                org.minidns.dnsmessage.DnsMessage query = new org.minidns.dnsmessage.DnsMessage(in.getData());
                byte[] text = json.getBytes(StandardCharsets.UTF_8);
                // A TXT character string is a single length byte followed by the text bytes, so
                // this works only for text of up to 255 bytes. The JSON here is well under that.
                byte[] blob = new byte[text.length + 1];
                blob[0] = (byte) text.length;
                System.arraycopy(text, 0, blob, 1, text.length);
                // The reply is built from the received query and gets one TXT answer with a TTL of
                // 60 for the name that was asked about.
                byte[] out = query.getResponseBuilder(org.minidns.dnsmessage.DnsMessage.RESPONSE_CODE.NO_ERROR)
                        .addAnswer(new Record<>(query.getQuestion().name, Record.TYPE.TXT, Record.CLASS.IN, 60, new TXT(blob), false))
                        .build().toArray();
                socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (Exception e) {
                // An exception here ends only the responder thread. The test sees it as a missing
                // or failed reply.
                throw new RuntimeException(e);
            }
        });
        responder.start();
        System.setProperty("dialogwidget.dns.server", "127.0.0.1:" + socket.getLocalPort());

        DnsQuestion question = new DnsQuestion(new DomainName("version-meta.example", false),
                DnsRecord.RecordType.BY_DATA_CLASS.get(TxtData.class));
        DnsClient client = DnsResolver.INSTANCE.client;
        DnsMessage answer = client.send(client.buildQuery(question)).response;
        assertEquals(DnsMessage.ResponseCode.NO_ERROR, answer.responseCode);
        // The text of the first TXT record found for the question is taken as the JSON to parse.
        Set<TxtData> records = answer.getAnswersFor(question);
        VersionMeta meta = new Gson().fromJson(records.iterator().next().getText(), VersionMeta.class);
        assertEquals(7, meta.getCode());
        assertEquals("2.0", meta.getName());
        assertEquals("http://u/app.apk", meta.getUrl());
        assertEquals("修复问题", meta.getDetail());
        responder.join();
        socket.close();
    }
}
