package viewcompat;

/** Content offered to a view (pasted, dropped, committed by the keyboard); compat reads it. */
public final class ContentInfoWrapper {
    public final ContentSource compat;

    public ContentInfoWrapper(ContentSource compat) {
        this.compat = compat;
    }

    @Override
    public String toString() {
        return compat.toString();
    }
}
