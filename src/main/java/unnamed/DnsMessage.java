/*
 * Holds a minidns message and mirrors its response code into the local ResponseCode enum. The
 * Builder gathers questions, optionally copied from an existing message, and the Builder
 * constructor turns them into a new recursive query. getAnswersFor filters the answers to one
 * question down to TXT records wrapped as TxtData.
 */
package unnamed;

import org.minidns.record.Data;
import org.minidns.record.TXT;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * minidns' DnsMessage: a query or a response, its response code and its answers.
 */
public class DnsMessage {
    public static final Logger LOGGER = Logger.getLogger(DnsMessage.class.getName());

    public final org.minidns.dnsmessage.DnsMessage message;
    public final ResponseCode responseCode;

    public DnsMessage(org.minidns.dnsmessage.DnsMessage message) {
        this.message = message;
        // The local enum is matched by constant name, so every minidns response code name must
        // exist in ResponseCode or valueOf throws IllegalArgumentException.
        responseCode = ResponseCode.valueOf(message.responseCode.name());
    }

    /** A query of the builder's questions. */
    public DnsMessage(Builder builder) {
        this(build(builder));
    }

    private static org.minidns.dnsmessage.DnsMessage build(Builder builder) {
        List<org.minidns.dnsmessage.Question> questions = new ArrayList<>();
        for (DnsQuestion q : builder.questions) questions.add(q.question);
        // Only the questions are carried over; no id is set here, and recursion is always
        // requested.
        return org.minidns.dnsmessage.DnsMessage.builder().setQuestions(questions).setRecursionDesired(true).build();
    }

    /** The answers to the question (TXT data), or null when the response has none for it. */
    public Set<TxtData> getAnswersFor(DnsQuestion question) {
        Set<Data> answers = message.getAnswersFor(question.question);
        if (answers == null) return null;
        // LinkedHashSet keeps the response's answer order. Answers of other record types are
        // dropped, so the result can be empty but is null only when minidns had none.
        Set<TxtData> result = new LinkedHashSet<>();
        for (Data d : answers) if (d instanceof TXT) result.add(new TxtData((TXT) d));
        return result;
    }

    @Override
    public String toString() {
        return message.toString();
    }

    public enum ResponseCode {
        /**
         * valueOf looks constants up by name, so their order here carries no meaning.
         */
        NO_ERROR, FORMAT_ERR, SERVER_FAIL, NX_DOMAIN, NO_IMP, REFUSED, YXDOMAIN, YXRRSET, NXRRSET, NOT_AUTH,
        NOT_ZONE, BADVERS_BADSIG, BADKEY, BADTIME, BADMODE, BADNAME, BADALG, BADTRUNC, BADCOOKIE
    }

    public static class Builder {
        public List<DnsQuestion> questions = new ArrayList<>();

        /** A builder holding the questions of from, or none when from is null. */
        public Builder(DnsMessage from) {
            if (from != null) {
                for (org.minidns.dnsmessage.Question q : from.message.questions) questions.add(new DnsQuestion(q));
            }
        }
    }
}
