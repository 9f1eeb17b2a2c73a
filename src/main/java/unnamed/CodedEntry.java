/*
 * A record of an integer code plus a payload. It prints as the code, a space, the payload and a
 * period, and it writes a two-byte code followed by the payload's bytes.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This class represents a code followed by a payload of data.
 */
public class CodedEntry extends RecordData {
  public final int code;
  public final PayloadBuffer payload;

  public CodedEntry(int code, PayloadBuffer payload) {
    this.code = code;
    this.payload = payload;
  }

  @Override
  public String toString() {
    return code + " " + payload + ".";
  }

  @Override
  public void write(DataOutputStream out) throws IOException {
    // writeShort keeps only the low 16 bits, so 65537 is written as 1.
    out.writeShort(code);
    // finish runs before the bytes are read, so the written bytes reflect the finished payload.
    payload.finish();
    out.write(payload.bytes);
  }
}
