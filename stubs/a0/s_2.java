// Stand-in for SupportSQLiteOpenHelper.Callback (obfuscated a0.s_2): the schema version and its hooks.
package a0;

import android.database.sqlite.SQLiteDatabase;

public class s_2 {
    public final int version;

    public s_2(int version) {
        this.version = version;
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
