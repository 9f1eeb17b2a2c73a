/*
 * Receives either the chosen string items or a cancellation.
 */
package unnamed;

import java.util.List;

public interface ResultCallback {
    void onItemsChosen(List<String> selected);

    void onCancelled();
}
