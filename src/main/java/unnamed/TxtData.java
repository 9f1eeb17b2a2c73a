/*
 * Rebuilds a TXT record's text by joining its character strings with no separator before decoding.
 * This way a multibyte character split across two strings still decodes correctly.
 */
package unnamed;

import org.minidns.record.TXT;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The data of a TXT record; getText() is its character strings joined and read as UTF-8.
 */
public class TxtData {
    public final TXT txt;

    public TxtData(TXT txt) {
        this.txt = txt;
    }

    public String getText() {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (byte[] part : txt.getExtents()) text.write(part, 0, part.length);
        // An empty record gives an empty string, and bytes that are not valid UTF-8 become
        // replacement characters.
        return new String(text.toByteArray(), StandardCharsets.UTF_8);
    }
}
