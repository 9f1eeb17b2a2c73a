package unnamed;

import org.minidns.record.TXT;

/**
 * The data of a TXT record; getText() is its character strings joined.
 */
public class TxtData {
    public final TXT txt;

    public TxtData(TXT txt) {
        this.txt = txt;
    }

    public String getText() {
        return String.join("", txt.getCharacterStrings());
    }
}
