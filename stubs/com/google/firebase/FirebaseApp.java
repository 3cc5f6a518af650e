// Stand-in for com.google.firebase.FirebaseApp: getPersistenceKey() is built from the app's name and id.
package com.google.firebase;

public final class FirebaseApp {
    public final String name;
    public final String applicationId;

    public FirebaseApp(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }
}
