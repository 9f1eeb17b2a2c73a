/*
 * Maps the local record types to minidns type codes, and lets a type be found from its data class.
 */
package unnamed;

import org.minidns.record.Record;

import java.util.HashMap;

/**
 * minidns' Record: the record types this client asks for, found by their data class.
 */
public final class DnsRecord {

    public enum RecordType {
        TXT(Record.TYPE.TXT, TxtData.class);

        public static final HashMap<Class<?>, RecordType> BY_DATA_CLASS = new HashMap<>();

        static {
            // Filled once when the enum loads. With only TXT listed, looking up TxtData.class
            // gives TXT and any other class gives null.
            for (RecordType t : values()) BY_DATA_CLASS.put(t.dataClass, t);
        }

        public final Record.TYPE type;
        public final Class<?> dataClass;

        RecordType(Record.TYPE type, Class<?> dataClass) {
            this.type = type;
            this.dataClass = dataClass;
        }
    }
}
