package unnamed;

/**
 * Raw HTTP status under obfuscated names: ͳ is the code, Ͷ the message (Response sets both).
 */
public class u649 {
    public int ͳ;
    public String Ͷ;
}
