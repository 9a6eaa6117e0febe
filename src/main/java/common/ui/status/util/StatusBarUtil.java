package common.ui.status.util;

import android.app.Activity;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar modes of the screens: immersive (content under a translucent bar) or normal.
 */
public class StatusBarUtil {

    public static void setImmersive(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

    public static void setNormal(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
