package unnamed;

/** The context a continuation runs in (kotlin.coroutines.CoroutineContext). */
public interface CoroutineContext {
}
