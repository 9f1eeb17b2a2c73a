package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Something with a lifecycle. */
public interface LifecycleSource extends LifecycleOwner {
}
