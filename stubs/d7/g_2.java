// Stand-in for FirebaseApp (obfuscated d7.g_2): c() is the persistence key, built from the app's name and id.
package d7;

public final class g_2 {
    public final String name;
    public final String applicationId;

    public g_2(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String c() {
        return name + "+" + applicationId;
    }
}
