/*
 * Tracks requests in two sets: active ones held weakly through a WeakHashMap-backed set, so
 * requests nobody else references can drop out, and pending ones held strongly. cancelRequest
 * removes a request from both and clears it only if either set held it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {

    public final Set<Request> activeRequests = Collections.newSetFromMap(new WeakHashMap<>());

    public final Set<Request> pendingRequests = new HashSet<>();

    public boolean paused;

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.activeRequests.size() + ", isPaused=" + this.paused + "}";
    }

    public boolean cancelRequest(Request request) {
        if (request == null) {
            return true;
        }
        // Both sets are always purged: active removal runs first and pending removal is the left
        // operand, so it runs too; a request in neither returns false without clear, and null
        // returns true.
        boolean isInActive = this.activeRequests.remove(request);
        if (!this.pendingRequests.remove(request) && !isInActive) {
            return false;
        }
        request.clear();
        return true;
    }
}
