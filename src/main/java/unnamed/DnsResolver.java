/*
 * Single shared holder of the one DnsClient used for lookups.
 */
package unnamed;

/**
 * The resolver of the update check and its client.
 */
public final class DnsResolver {
    public static final DnsResolver INSTANCE = new DnsResolver();
    public final DnsClient client = new DnsClient();
}
