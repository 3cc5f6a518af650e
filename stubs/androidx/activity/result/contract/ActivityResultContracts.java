// Stand-in for androidx.activity.result.contract.ActivityResultContracts: the RequestMultiplePermissions contract.
package androidx.activity.result.contract;

import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultContracts {
    public static final class RequestMultiplePermissions {
        /** Permission name to granted flag. */
        public Map<String, Boolean> parseResult(String[] permissions, int[] grantResults) {
            // Takes the arrays directly; the library's parseResult reads a result code and Intent.
            Map<String, Boolean> result = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                result.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            return result;
        }
    }
}
