package unnamed;

/** Receives content an input method commits (see CommitContentHandler). */
public interface CommitContentListener {
}
