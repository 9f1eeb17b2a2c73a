/*
 * Checked DNS failure type. Extending IOException lets callers catch it with other I/O errors;
 * NoResultException also keeps the request that went unanswered.
 */
package unnamed;

import java.io.IOException;

/**
 * minidns' DnsException: a DNS query that failed.
 */
public class DnsException extends IOException {
    public DnsException(String message) {
        super(message);
    }

    /** No server answered the request. */
    public static class NoResultException extends DnsException {
        public final DnsMessage request;

        public NoResultException(DnsMessage request) {
            // The message embeds the request's toString, which is the whole minidns message text.
            super("No DNS server could be queried for " + request);
            this.request = request;
        }
    }
}
