// Stand-in for FrameworkSQLiteOpenHelper (obfuscated l2.i_2): a SQLiteOpenHelper, its file in the no-backup folder when asked.
package l2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class i_2 implements k2.c_2 {
    private final SQLiteOpenHelper helper;
    private final String name;

    public i_2(Context context, String name, final a0.s_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.name = name;
        String path = useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name;
        helper = new SQLiteOpenHelper(context, path, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
