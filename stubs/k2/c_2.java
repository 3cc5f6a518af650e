// Stand-in for SupportSQLiteOpenHelper (obfuscated k2.c_2).
package k2;

import android.database.sqlite.SQLiteDatabase;

public interface c_2 {
    String getDatabaseName();

    SQLiteDatabase getWritableDatabase();
}
