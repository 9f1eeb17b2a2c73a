/*
 * Declares one shared member-less instance, EMPTY, that callers can compare against by identity.
 */
package unnamed;

public interface EmptyMarker {
  EmptyMarker EMPTY = new EmptyMarker() {};
}
