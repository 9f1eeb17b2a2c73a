/*
 * Tokenizes text from a mark-capable Reader through a sliding window. fillBuffer reads a chunk
 * into buffer, then resets the reader to that chunk's start, so the next refill skips exactly the
 * consumed characters and rereads the rest. Reading methods scan only buffered characters in
 * [position, limit). Most call fillBuffer first, which does nothing until position reaches
 * refillThreshold. Short results are shared through internSubstring's cache.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

public final class CharTokenizer {

    public final char[] buffer;

    /** The reader this uses */
    public final Reader reader;

    /** Where we are in the buffer, and the buffer's offset in the whole input */
    public int position, bufferBase;

    /** Once position reaches this, the buffer is refilled */
    public int refillThreshold;

    /**
     * Number of valid characters in buffer; no scan looks at or past it.
     */
    public int limit;

    /**
     * Buffer index for resetToMark, or -1 for none; each refill clears it because positions are
     * rebased to 0.
     */
    public int markPosition = -1;

    /**
     * Set once read returns -1. After that fillBuffer returns at once, so the buffered characters
     * are all that is left.
     */
    public boolean endReached;

    /**
     * Must stay a power of two, because internSubstring masks the hash with length - 1.
     */
    public final String[] stringCache = new String[1 << 9];

    /**
     * Construct a buffered Tokenizer around a given reader
     */
    public CharTokenizer(final Reader reader, final int chunkSize) {
        Preconditions.checkNotNull(reader);
        // Required because fillBuffer marks each chunk's start and resets to it after reading
        // ahead.
        Preconditions.checkArgument(reader.markSupported());
        this.reader = reader;
        // Example: chunkSize 100000 gives a 32768-char buffer, within the 32768 read-ahead limit
        // passed to mark.
        buffer = new char[chunkSize > (1 << 15) ? 1 << 15 : chunkSize];
        fillBuffer();
    }

    // Short strings are shared through a small hash cache to avoid repeated allocations.
    public static String internSubstring(final char[] buffer, final String[] stringCache, final int beginIndex, final int length) {
        if (length > 12)
            return new String(buffer, beginIndex, length);
        if (length < 1)
            return "";
        int hash = 0;
        // Same polynomial as String.hashCode. Example: "ab" gives 97*31+98 = 3105, and 3105 & 511
        // picks slot 33.
        for (int i = 0, at = beginIndex; i < length; i++, at++)
            hash = (hash * 31) + buffer[at];
        hash &= stringCache.length - 1;

        final String cacheV = stringCache[hash];
        if (cacheV == null)
            return stringCache[hash] = new String(buffer, beginIndex, length);

        // On a mismatch the slot's string is replaced, so each slot keeps only the latest string
        // hashing there.
        boolean equals = length == cacheV.length();
        for (int i = beginIndex, l = length, q = 0; equals && l-- != 0; i++)
            equals = buffer[i] == cacheV.charAt(q++);
        if (equals)
            return cacheV;

        return stringCache[hash] = new String(buffer, beginIndex, length);
    }

    @Override
    public String toString() {
        return new String(buffer, position, limit - position);
    }

    public void advance() {
        position++;
    }

    public final void fillBuffer() {
        if (endReached)
            return;
        if (position < refillThreshold)
            return;
        try {
            // The last reset left the reader at the current chunk's start, so skipping position
            // lands on the first unconsumed character.
            final long skip = reader.skip(position);
            reader.mark(1 << 15); // assume 32k
            // read a bit over 1k chars ahead, then rewind so the next skip starts from the consumed offset
            int j = 0, read;
            // Reads while 1024 or fewer chars are collected. A chunk therefore ends with more than
            // 1024 unless input ends or read returns 0.
            for (; j <= 1 << 10; j += read) {
                read = reader.read(buffer, j, buffer.length - j);
                if (read == -1)
                    endReached = true;
                if (read <= 0)
                    break;
            }
            reader.reset();
            // When nothing was read, buffer, limit and position stay as they were.
            if (j > 0) {
                Preconditions.checkArgument(skip == position);
                limit = j;
                // Moving the consumed count into bufferBase keeps absolutePosition continuous
                // across refills.
                bufferBase += position;
                position = 0;
                markPosition = -1;
                // Threshold is min(j, 24576). With j = 2000, a refill waits until all 2000 are
                // consumed. A full 32768-char chunk refills once position reaches 24576, rereading
                // the unconsumed tail.
                refillThreshold = j > (3 * (1 << 15) / 4) ? (3 * (1 << 15) / 4) : j;
            }
        } catch (IOException e) {
            throw new UncheckedIoException(e);
        }
    }

    public char nextChar() {
        fillBuffer();
        // 0xffff is the end sentinel. position still advances, so it can pass limit while
        // isEndReached stays true.
        final char c = isEndReached() ? (char) 0xffff : buffer[position];
        position += 1;
        return c;
    }

    /**
     * Consume and return the run of letters at the current position.
     */
    public String nextLetters() {
        fillBuffer();

        final int start = position;
        int newStart = position;
        main:
        for (; newStart < limit; newStart++) {
            char c;
            if (((c = buffer[newStart]) >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                    || Character.isLetter(c))
                continue;
            break main;
        }
        position = newStart;
        return internSubstring(buffer, stringCache, start, newStart - start);
    }

    /**
     * Consume a string up to a certain character, or up to the end of the buffer if it is not found
     */
    public String nextStringUntil(final char until) {
        fillBuffer();

        int newStart = -1;
        for (int i = position; i < limit; i++) {
            if (until == buffer[i]) {
                // A length counted from position, not a buffer index; the delimiter stays
                // unconsumed.
                newStart = i - position;
                break;
            }
        }
        if (newStart != -1) {
            final String s = internSubstring(buffer, stringCache, position, newStart);
            position += newStart;
            return s;
        }
        // Without the delimiter in the buffer, the rest of the buffer is consumed, even if the
        // reader holds more.
        return nextStringToLimit();
    }

    public String nextStringUntilAny(final char... untilAny) {
        fillBuffer();

        final int start = position;
        int myPosition = position;
        final int myLimit = limit;
        final char[] buffer = this.buffer;
        // Each char is checked against untilAny linearly; an empty array consumes up to limit.
        final int j = untilAny.length;

        main:
        for (; myPosition < myLimit; myPosition++) {
            final char at = buffer[myPosition];
            l2:
            for (int i = 0; i < j; i++) {
                if (at != untilAny[i]) continue l2;
                break main;
            }
        }
        this.position = myPosition;
        return myPosition > start ? internSubstring(buffer, stringCache, start, myPosition - start) : "";
    }

    public String nextStringUntilSorted(final char... untilAny) {
        fillBuffer();

        final int start = position;
        int myPosition = position;
        final int myLimit = limit;
        final char[] buffer = this.buffer;

        main:
        for (; myPosition < myLimit; myPosition++) {
            final char at = buffer[myPosition];
            // binarySearch needs untilAny sorted ascending.
            if (0 <= Arrays.binarySearch(untilAny, at))
                break main;
        }
        this.position = myPosition;
        return myPosition > start ? internSubstring(buffer, stringCache, start, myPosition - start) : "";
    }

    /**
     * Consume the rest of the buffer as a string
     */
    public String nextStringToLimit() {
        fillBuffer();

        final String s = internSubstring(buffer, stringCache, position, limit - position);
        position = limit;
        return s;
    }

    public char peekChar() {
        fillBuffer();
        return isEndReached() ? (char) 0xffff : buffer[position];
    }

    public boolean isAtEnd() {
        fillBuffer();
        // Refills first, unlike isEndReached.
        return position >= limit;
    }

    public final boolean isEndReached() {
        return position >= limit;
    }

    /**
     * Match a string. If it matches, {@code true} is returned and the chopper advances {@code seq.length()} characters. If there is no match, {@code false} is returned.
     *
     */
    public boolean nextIfMatches(final String seq) {
        fillBuffer();
        fillBuffer();
        boolean matches = true;
        // A seq longer than the buffered remainder never matches, even if the reader holds more;
        // an empty seq matches and consumes nothing.
        if (seq.length() <= limit - position) {
            main:
            for (int i = 0; i < seq.length(); i++) {
                if (seq.charAt(i) != buffer[position + i]) {
                    matches = false;
                    break main;
                }
            }
        } else
            matches = false;

        if (matches) {
            position += seq.length();
            return true;
        }
        return false;
    }

    public boolean nextIfMatchesIgnoreCase(final String seq) {
        fillBuffer();

        boolean matches = true;
        if (seq.length() <= limit - position) {
            main:
            for (int i = 0; i < seq.length(); i++) {
                if (Character.toUpperCase(seq.charAt(i)) != Character.toUpperCase(buffer[position + i])) {
                    matches = false;
                    break main;
                }
            }
        } else
            matches = false;

        if (matches) {
            position += seq.length();
            return true;
        }
        return false;
    }

    public boolean peekIs(final char toBe) {
        return !isAtEnd() && buffer[position] == toBe;
    }

    public boolean peekIsAny(final char... toBeAny) {
        if (isAtEnd())
            return false; // implicitly calls fill
        fillBuffer();
        final char at = buffer[position];
        for (final char aToBeAny : toBeAny)
            if (aToBeAny == at)
                return true;
        return false;
    }

    public boolean peekIsLetter() {
        if (isAtEnd())
            return false; // implicitly fills
        final char c = buffer[position];
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || Character.isLetter(c);

    }

    public int indexOfSequence(final CharSequence what) {
        fillBuffer();
        // what must not be empty, since charAt(0) throws.
        final char f = what.charAt(0);
        int next;
        for (int i = position; i < limit; i = next) {
            // skip ahead to the next occurrence of the first character
            if (f != buffer[i])
                do {
                    i++;
                } while (i < limit && f != buffer[i]);
            // Example: buffer "xabc", position 0, what "bc": i jumps to 2, j = 4 <= limit 4 and
            // buffer[3] is 'c', so 2 is returned.
            next = i + 1;
            final int j = next + what.length() - 1;
            // Matches must end within limit; a match cut off by the buffer end gives -1.
            if (i < limit && j <= limit) {
                int entry, k;
                for (entry = next, k = 1; entry < j && what.charAt(k) == buffer[entry]; entry++, k++) {
                }
                if (entry == j)
                    return i - position;
            }
        }
        return -1;
    }

    public int absolutePosition() {
        return bufferBase + position;
    }

    public void resetToMark() {
        // The mark is used once and then cleared.
        if (markPosition == -1)
            throw new UncheckedIoException(new IOException("Mark invalid"));
        position = markPosition;
        markPosition = -1;
    }

    public void unconsume() {
        // Cannot step back before the current buffer's start.
        if (position < 1)
            throw new UncheckedIoException(new IOException("No buffer left to unconsume"));
        position -= 1;
    }
}
