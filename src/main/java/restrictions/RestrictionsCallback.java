package restrictions;

import android.os.IInterface;

/**
 * The binder interface through which the restrictions service answers.
 */
public interface RestrictionsCallback extends IInterface {
    String DESCRIPTOR = "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback";
}
