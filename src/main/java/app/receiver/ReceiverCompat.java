/*
 * Static helpers that register broadcast receivers and start foreground services through the given
 * context.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

import permission.PermissionCompat;

public abstract class ReceiverCompat {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // A receiver that is not exported and has no permission is guarded by the app's own permission.
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && permission == null) {
            // The name is built from the package, so for package com.example it is
            // com.example.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, and the app must hold it or
            // registration throws.
            String expectedPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (PermissionCompat.checkSelfPermission(context, expectedPermission) != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException("Permission " + expectedPermission + " is required by your application to receive broadcasts, please add it to your manifest");
            }
            // This overload takes no flags, so the not-exported case is enforced by the permission
            // alone.
            return context.registerReceiver(receiver, filter, expectedPermission, handler);
        }
        // Only the visible-to-instant-apps bit survives the mask, and every other flag bit passed
        // in is dropped here.
        return context.registerReceiver(receiver, filter, permission, handler, (flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS));
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent service) {
        return context.startForegroundService(service);
    }
}
