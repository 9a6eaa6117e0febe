// Stand-in for QMUI's arch QMUISwipeBackActivityManager: the app only initialises it; nothing here swipes back.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
