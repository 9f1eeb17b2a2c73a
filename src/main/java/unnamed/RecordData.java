/*
 * Base of DNS record data types; each subclass writes its own fields to the stream in wire format.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** The data of a DNS resource record, written in wire format (minidns Data). */
public abstract class RecordData {
    public abstract void write(DataOutputStream out) throws IOException;
}
