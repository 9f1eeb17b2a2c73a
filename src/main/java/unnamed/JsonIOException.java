/*
 * A JSON failure that carries only a message and can be caught as gson's JsonParseException.
 */
package unnamed;

/**
 * A failure to read or write JSON (gson's JsonIOException, which is final).
 */
public class JsonIOException extends com.google.gson.JsonParseException {
    public JsonIOException(String msg) {
        super(msg);
    }
}
