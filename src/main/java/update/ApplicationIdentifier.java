package update;

/** The app as the update server knows it; sent as the ordinal. */
public enum ApplicationIdentifier {
    SAFE_REMOTE_TOOL
}
