// Stand-in for com.hjq.permissions.OnPermissionCallback of XXPermissions 13-18 (not served by any
// registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when Android will no longer ask for them (the user must use the settings). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
