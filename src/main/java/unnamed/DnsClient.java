/*
 * Wraps one shared minidns client. buildQuery makes a single-question recursive query with a
 * random id. send resolves it and returns the response wrapped as a DnsQueryResult, or null.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Random;

/**
 * minidns' DnsClient. A query goes to the server of the setting dialogwidget.dns.server
 * (host:port, a Java system property), or to the system's servers when it is not set.
 */
public class DnsClient {
    private final org.minidns.DnsClient client = new org.minidns.DnsClient();
    private final Random random = new Random();

    public DnsMessage buildQuery(DnsQuestion question) {
        // The id is drawn from 0 to 65535, the full 16-bit range of a DNS message id.
        return new DnsMessage(org.minidns.dnsmessage.DnsMessage.builder().setQuestion(question.question)
                .setId(random.nextInt(0x10000)).setRecursionDesired(true).build());
    }

    public DnsQueryResult send(DnsMessage query) throws IOException {
        String server = System.getProperty("dialogwidget.dns.server");
        org.minidns.dnsqueryresult.DnsQueryResult result;
        if (server == null) {
            // With no server set, only the question is passed on, so minidns builds its own
            // message and the id from buildQuery is not sent.
            result = client.query(query.message.getQuestion());
        } else {
            int colon = server.lastIndexOf(':');
            InetAddress address = InetAddress.getByName(colon < 0 ? server : server.substring(0, colon));
            result = client.query(query.message, address, colon < 0 ? 53 : Integer.parseInt(server.substring(colon + 1)));
        }
        // A null minidns result gives null rather than an empty wrapper, so callers must check it.
        return result == null ? null : new DnsQueryResult(result);
    }
}
