package unnamed;

/**
 * An element's attributes (jsoup's Attributes).
 */
public class Location {
}
