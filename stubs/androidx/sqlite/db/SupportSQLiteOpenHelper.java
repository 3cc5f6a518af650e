// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper, with its Configuration, Callback and Factory.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteDatabase;

public interface SupportSQLiteOpenHelper {
    String getDatabaseName();

    SQLiteDatabase getWritableDatabase();

    /** The database name and its callback. */
    final class Configuration {
        public final String name;
        public final Callback callback;

        public Configuration(String name, Callback callback) {
            this.name = name;
            this.callback = callback;
        }
    }

    /** The schema version and its hooks. */
    class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onCreate(SQLiteDatabase db) {
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
