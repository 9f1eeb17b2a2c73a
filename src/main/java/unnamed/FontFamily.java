package unnamed;

/** The font family a font request resolves to. */
public class FontFamily {
}
