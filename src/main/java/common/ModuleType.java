package common;

/** The mobile apps built on the common library (also named core.ModuleType). */
public enum ModuleType {
    SAFE_REMOTE_TOOL
}
