package unnamed;

/**
 * The source a ToNumberStrategy reads a number from (gson's JsonReader).
 */
public class ValueHolder {
}
