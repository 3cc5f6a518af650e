// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated s8.g_2): null checks and lateinit errors.
package s8;

public final class g_2 {
    private g_2() {
    }

    /** Throws when a non-null parameter is null. */
    public static void e(Object value, String name) {
        if (value == null)
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void g(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
