/*
 * Holds a query string that never changes. resolve builds a new request and leaves this one
 * untouched, so two queries holding the same pairs in any order end with equal query strings.
 */
package unnamed;

import java.util.Arrays;

/** A request for a downloadable font, as a query of key=value pairs joined by '&'. */
public class FontRequest {
    public final String query;

    public FontRequest(String query) {
        this.query = query;
    }

    /** The same request in canonical form: pairs trimmed, empty ones dropped, sorted. */
    public FontRequest resolve() {
        String[] pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = pairs[i].trim();
        }
        // Blank pairs sort first and are skipped below. For example, "b=2 && a=1" trims to b=2, an
        // empty pair and a=1, and comes out as a=1&b=2.
        Arrays.sort(pairs);
        StringBuilder canonical = new StringBuilder();
        for (String pair : pairs) {
            if (!pair.isEmpty()) {
                canonical.append(canonical.length() == 0 ? "" : "&").append(pair);
            }
        }
        return new FontRequest(canonical.toString());
    }
}
