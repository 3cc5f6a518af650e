// Stand-in for androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions (kind 1).
package androidx.fragment.app;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h0_2 {
    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    /** parseResult: permission name to granted flag. */
    public Map<String, Boolean> b(String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], i < grantResults.length && grantResults[i] == 0);
        }
        return result;
    }
}
