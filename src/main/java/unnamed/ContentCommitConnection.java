/*
 * Wraps an input connection so that committed rich content is first offered to a callback. The
 * wrapped connection receives the call only when the callback returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * An input connection proxy that deliver input content to a custom callback.
 *
 */
public class ContentCommitConnection extends InputConnectionWrapper {

    /**callback */
    public final CommitContentListener callback;

    public ContentCommitConnection(InputConnection target, boolean mutable, CommitContentListener callback) {
        super(target, mutable);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Content is wrapped only when the info is non-null and the API level is N_MR1 or later;
        // otherwise the callback receives null.
        CommittedContent content = (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                ? new CommittedContent(new CommittedContent.PlatformImpl(inputContentInfo))
                : null;

        // The listener is cast to CommitContentHandler, so a listener of any other type throws
        // ClassCastException here.
        if(((CommitContentHandler) callback).onCommitContent(content, flags, opts))
            return true;

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
