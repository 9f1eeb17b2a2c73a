// Stands in for MobSDK (com.mob, served only from its vendor's repository): the SDK's start-up call.
// Nothing is started and nothing is sent.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
