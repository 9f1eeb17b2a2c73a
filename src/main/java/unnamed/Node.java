/*
 * Base for formatted document elements: the tag, base URI and attributes are fixed at
 * construction, and subclasses write their opening and closing markup to an Appendable.
 */
package unnamed;

/**
 * An element of a parsed document (jsoup's Element): its tag, base URI and attributes, and how it
 * writes its start and end when formatted.
 */
public abstract class Node {
    public final FormatSyntax tag;
    public final String baseUri;
    public final Location attributes;

    public Node(FormatSyntax tag, String baseUri, Location attributes) {
        this.tag = tag;
        this.baseUri = baseUri;
        this.attributes = attributes;
    }

    public abstract void formatStart(Appendable w, int recursion, Document.FormatterContext context);

    public abstract void formatEnd(Appendable w, int recursion, Document.FormatterContext context);
}
