package measurement;

/** Reads a consent state from its stored code. */
public final class ConsentParser {
    private ConsentParser() {
    }

    /** An unknown code yields UNINITIALIZED. */
    public static ConsentState parse(char code) {
        for (ConsentState state : ConsentState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return ConsentState.UNINITIALIZED;
    }
}
