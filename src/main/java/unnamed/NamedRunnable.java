/*
 * A template runnable whose run renames the current thread for the length of execute and then
 * restores the old name.
 */
package unnamed;

import java.util.Locale;

/**
 * A Runnable that names its thread while it runs (stands in for okhttp's NamedRunnable).
 */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object... args) {
        // Locale.US keeps numeric arguments in ASCII digits whatever the device locale.
        this.name = String.format(Locale.US, format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    public abstract void execute();
}
