/*
 * Holds one shared java.util.logging logger; the class cannot be instantiated.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The logger of the okio fragments.
 */
public final class IoLogger {
    public static final Logger logger = Logger.getLogger(IoLogger.class.getName());

    private IoLogger() {
    }
}
