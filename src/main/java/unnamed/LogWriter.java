package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * A simple Writer implementation that will sent all written character data
 * to android.util.Log on each newline and when "flush" or "close" is called.
 */
@SuppressWarnings("Java7ThreadSafeCheck")
public final class LogWriter extends Writer {
  public StringBuilder buffer = new StringBuilder(128);
  public final String tag;

  /**
   * @param tag Identifies the source of a log message. It usually identifies
   *        the class or activity where the log call occurs.
   */
  public LogWriter(String tag) {
    this.tag = tag;
  }

  @Override
  public void close() {
    flushBuffer();
  }

  @Override
  public void flush() {
    flushBuffer();
  }

  @Override
  public void write(char[] buf, int offset, int count) {
    // A newline is a separator and is never logged.
    for (int i = 0; i < count; i++) {
      char c = buf[offset + i];
      if (c == '\n') {
        flushBuffer();
      } else {
        buffer.append(c);
      }
    }
  }

  /**
   * Flush any characters in the buffer to android.util.Log.
   */
  public final void flushBuffer() {
    // An empty buffer is skipped, so back-to-back newlines or a flush right after one log no blank
    // entry.
    if (buffer.length() > 0) {
      Log.d(tag, buffer.toString());
      buffer.delete(0, buffer.length());
    }
  }
}
