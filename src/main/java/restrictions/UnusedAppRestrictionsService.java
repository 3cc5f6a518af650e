package restrictions;

import android.os.IInterface;

/**
 * The binder interface of the unused-app restrictions backport service.
 */
public interface UnusedAppRestrictionsService extends IInterface {
    String DESCRIPTOR = "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService";
}
