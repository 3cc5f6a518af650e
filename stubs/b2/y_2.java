// Stand-in for an obfuscated value holder (b2.y_2) whose current value a flow maps.
package b2;

public final class y_2 {
    public volatile Object a;

    public y_2(Object value) {
        a = value;
    }
}
