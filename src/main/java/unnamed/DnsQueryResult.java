/*
 * Wraps a minidns query result, keeping only its response as a local DnsMessage.
 */
package unnamed;

/**
 * minidns' DnsQueryResult: the response a server gave to a query.
 */
public class DnsQueryResult {
    public final DnsMessage response;

    public DnsQueryResult(org.minidns.dnsqueryresult.DnsQueryResult result) {
        response = new DnsMessage(result.response);
    }
}
