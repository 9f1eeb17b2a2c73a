package unnamed;

/**
 * Base of the JSON tree's values (gson's JsonElement).
 */
public abstract class DataElement {
}
