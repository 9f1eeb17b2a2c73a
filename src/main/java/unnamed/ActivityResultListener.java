/*
 * Callback that receives an activity result with its request code, result code and data intent.
 */
package unnamed;

import android.content.Intent;

/**
 * Receives the activity results that ContainerFragment forwards.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
