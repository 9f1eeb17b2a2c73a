/*
 * A node that emits nothing when formatted: both formatStart and formatEnd leave the Appendable
 * and context untouched.
 */
package unnamed;

public class NoOpFormatElement extends Node {
    public NoOpFormatElement(FormatSyntax formatSyntax, String name, Location location) {
        super(formatSyntax, name, location);
    }

    @Override
    public void formatStart(Appendable w, int recursion, Document.FormatterContext context) {
    }

    @Override
    public void formatEnd(Appendable w, int recursion, Document.FormatterContext context) {
    }
}
