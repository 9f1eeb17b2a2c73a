package unnamed;

/**
 * Singleton continuation that stands for a coroutine that has already finished. Asking for its
 * context or resuming it throws IllegalStateException, and toString returns the same message.
 */
public final class CompletedContinuation implements Continuation<Object> {
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    public CoroutineContext getContext() {
        String message = "This continuation is already complete";
        throw new IllegalStateException(message.toString());
    }

    @Override
    public void resumeWith(Object result) {
        String message = "This continuation is already complete";
        throw new IllegalStateException(message.toString());
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
