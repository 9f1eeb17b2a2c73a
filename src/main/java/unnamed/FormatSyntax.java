package unnamed;

/**
 * An element's tag (jsoup's Tag).
 */
public class FormatSyntax {
}
