// Stand-in for the media picker library's PermissionHelper (no registry serves it): asks the system for permissions.
package com.media.picker.util.permission;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Shows the reason as a toast, then requests all permissions; any refusal calls onDenied.
 */
public final class PermissionHelper {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static void request(ComponentActivity activity, String reason, Callback callback, String... permissions) {
        Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
        activity.getActivityResultRegistry().register("PermissionHelper", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            if (result.containsValue(false)) {
                callback.onDenied();
            } else {
                callback.onGranted();
            }
        }).launch(permissions);
    }
}
