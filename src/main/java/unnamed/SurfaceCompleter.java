/*
 * Resolver that parks the attached completer in a shared AtomicReference so its holder can
 * complete it later, and returns a label built from the tag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceCompleter
    implements CompleterAdapter.Resolver {

  public final Object statusRef;
  public final Object tag;

  public SurfaceCompleter(Object statusRef, Object tag, int kind) {
    this.statusRef = statusRef;
    this.tag = tag;
  }

  @Override
  public final Object attachCompleter(CompleterAdapter.Completer completer) {
    AtomicReference<CompleterAdapter.Completer> ref = (AtomicReference<CompleterAdapter.Completer>) statusRef;
    String sessionKey = (String) tag;
    ref.set(completer);
    // Example: tag "s1" gives "s1-Surface".
    return sessionKey + "-Surface";
  }
}
