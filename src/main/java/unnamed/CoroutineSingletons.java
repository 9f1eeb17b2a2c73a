/*
 * Three fixed constants compared by identity that hold no data.
 */
package unnamed;

public enum CoroutineSingletons {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED
}
