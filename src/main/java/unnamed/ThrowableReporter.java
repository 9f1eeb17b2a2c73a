/*
 * Prints a throwable's stack trace and passes it to the current thread's uncaught-exception
 * handler. A null argument is replaced by an error from ThrowableFactory, and any type outside the
 * five listed is first wrapped in WrappedException.
 */
package unnamed;

/**
 * Report an uncaught trowable
 */
public final class ThrowableReporter {

    /**
     * Method to report an uncaught trowable
     *
     * @param throwable The thrown object
     */
    public static void reportUncaught(final Throwable throwable) {

        Throwable wrappedError = throwable;

        if (null == throwable) {
            wrappedError = ThrowableFactory.create("onError called with a null Throwable.");
        }
        else if (!(throwable instanceof OnErrorNotImplementedException || throwable instanceof IllegalStateException ||
                throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException
                || throwable instanceof WrappedRuntimeException)) {
            // The five listed types, including WrappedRuntimeException, pass through unwrapped;
            // anything else, such as an IOException, gets wrapped.
            wrappedError = new WrappedException(throwable);
        }
        wrappedError.printStackTrace();
        final Thread currentThread = Thread.currentThread();
        final Thread.UncaughtExceptionHandler ueh = currentThread.getUncaughtExceptionHandler();
        // The handler runs synchronously on the calling thread; when none was set explicitly,
        // Thread returns the thread's ThreadGroup, which then acts as the handler.
        ueh.uncaughtException(currentThread, wrappedError);
    }
}
