package config;

/** Flags of this build. */
public final class BuildFlags {
    public static boolean debug = false;
}
