/*
 * Tells whether any of the given permissions is not yet granted to the wrapped context.
 */
package com.yb.polylibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean needsPermissions(String... permissions) {
        // Returns true at the first missing permission. An empty list gives false, and a null
        // array throws.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
