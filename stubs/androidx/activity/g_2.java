// Stand-in for androidx.activity's obfuscated string-join helpers (Kotlin string templates).
package androidx.activity;

public final class g_2 {
    private g_2() {
    }

    public static String k(String first, String second) {
        return first + second;
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    public static String m(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
