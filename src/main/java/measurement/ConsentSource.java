package measurement;

/** Where a consent value came from, with the code it is serialized as. */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    private final char code;

    ConsentSource(char code) {
        this.code = code;
    }

    public char getCode() {
        return code;
    }
}
