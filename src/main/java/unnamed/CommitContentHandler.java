/*
 * Adds to the empty listener type the one callback that receives committed content, the commit
 * flags and an options bundle.
 */
package unnamed;

import android.os.Bundle;

/** Handles committed content; true consumes it. The content is null below API 25. */
public interface CommitContentHandler extends CommitContentListener {
    boolean onCommitContent(CommittedContent content, int flags, Bundle opts);
}
