/*
 * IOException subtype with no extra state, so callers catch or test it by type.
 */
package unnamed;

import java.io.IOException;

public final class FailureException extends IOException {}
