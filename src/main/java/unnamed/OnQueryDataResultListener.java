/*
 * A callback interface for paged media queries.
 */
package unnamed;

import java.util.List;

/** Receives one page of queried media and whether more pages follow. */
public interface OnQueryDataResultListener {
    void onComplete(List list, int page, boolean hasMore);
}
