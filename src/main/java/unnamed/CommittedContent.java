/*
 * Wraps an input method's committed content in one object; the platform InputContentInfo sits in a
 * nested holder and is reached as content.impl.info.
 */
package unnamed;

import android.view.inputmethod.InputContentInfo;

/** Content an input method committed: a content uri with its description and link. */
public class CommittedContent {
    public final PlatformImpl impl;

    public CommittedContent(PlatformImpl impl) {
        this.impl = impl;
    }

    /** The platform's InputContentInfo (API 25 and up). */
    public static class PlatformImpl {
        public final InputContentInfo info;

        public PlatformImpl(InputContentInfo info) {
            this.info = info;
        }
    }
}
