// Stand-in for XXPermissions' OnPermissionCallback: result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some permissions were granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were denied; never is true when Android will no longer ask. */
    void onDenied(List<String> permissions, boolean never);
}
