// Stands in for the maker's native signature check (its library cannot be had): it checks nothing
// and grants nothing.
package com.raccoon.jni;

import android.content.Context;

public class SignValid {
    public static void init(Context context) {
    }
}
