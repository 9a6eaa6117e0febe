// Stand-in for LitePal's LitePal: the app only initialises it and stores nothing through it.
package org.litepal;

import android.content.Context;

public class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
    }
}
