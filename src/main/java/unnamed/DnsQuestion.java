/*
 * Wraps a minidns Question. The public constructor builds one from the local name and type
 * wrappers; the package constructor wraps an existing question.
 */
package unnamed;

import org.minidns.dnsmessage.Question;

/**
 * minidns' Question: a name and the record type asked for.
 */
public class DnsQuestion {
    public final Question question;

    public DnsQuestion(DomainName name, DnsRecord.RecordType type) {
        this(new Question(name.name, type.type));
    }

    DnsQuestion(Question question) {
        this.question = question;
    }
}
