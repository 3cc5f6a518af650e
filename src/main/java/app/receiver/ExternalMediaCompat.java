/*
 * Hands back the context's external media directories by direct delegation.
 */
package app.receiver;

import android.content.Context;

import java.io.File;

public abstract class ExternalMediaCompat {
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
