package apps;

/** The ids of the apps built on the common library. */
public enum AppId {
    SAFE_REMOTE_TOOL
}
