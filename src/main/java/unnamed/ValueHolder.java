package unnamed;

/**
 * The source a NumberConverter2 reads a number from (gson's JsonReader).
 */
public class ValueHolder {
}
