package unnamed;

/**
 * The request being built that ValueEncoders write into (retrofit's RequestBuilder).
 */
public class EncodeTarget {
}
