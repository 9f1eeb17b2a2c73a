/*
 * Wraps a minidns DnsName built from an ASCII form of the given name.
 */
package unnamed;

import org.minidns.dnsname.DnsName;

import java.net.IDN;

/**
 * minidns' DnsName: a domain name, given in ASCII or (inAscii false) converted to it.
 */
public class DomainName {
    public final DnsName name;

    public DomainName(String name, boolean inAscii) {
        // When inAscii is false, IDN.toASCII converts the name first and throws
        // IllegalArgumentException for one it cannot convert.
        this.name = DnsName.from(inAscii ? name : IDN.toASCII(name));
    }
}
