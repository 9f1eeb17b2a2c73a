package unnamed;

/**
 * A request's place in a list of interceptors (stands in for okhttp's Interceptor.Chain);
 * Interceptor.intercept receives it.
 */
public interface Chain {
}
