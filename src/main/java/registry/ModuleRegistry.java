package registry;

import com.jaltetec.didgah.common.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/** Keeps the applications registered in this process and a snapshot of them. */
public final class ModuleRegistry {
    public static final ArrayList registered = new ArrayList();
    public static ModuleRegistry instance;

    public final List<BaseApplication> applications;

    private ModuleRegistry(List<BaseApplication> applications) {
        this.applications = applications;
    }

    /** Registers the application once; a second call for the same one is ignored. */
    public static synchronized void register(BaseApplication application) {
        if (!registered.contains(application)) {
            registered.add(application);
        }
    }

    /** A registry of the applications registered so far; the argument is not used. */
    public static synchronized ModuleRegistry createInstance(Object unused) {
        return new ModuleRegistry(new ArrayList<BaseApplication>(registered));
    }
}
