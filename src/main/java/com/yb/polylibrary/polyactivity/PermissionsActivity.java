/*
 * Asks the user for the permissions passed in the "permissions" extra, then returns to the caller
 * at once. The result code is RESULT_OK when every permission is now held and 1 otherwise.
 */
package com.yb.polylibrary.polyactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yb.polylibrary.utils.PermissionChecker;

public class PermissionsActivity extends Activity {

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        activity.startActivityForResult(new Intent(activity, PermissionsActivity.class)
                .putExtra("permissions", permissions), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 0 is never read back in onRequestPermissionsResult.
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The current permission state is checked again instead of reading grantResults. An empty
        // or partial array therefore does not change the outcome.
        setResult(new PermissionChecker(this).needsPermissions(getIntent().getStringArrayExtra("permissions")) ? 1 : RESULT_OK);
        finish();
    }
}
