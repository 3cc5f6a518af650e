// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: a SQLiteOpenHelper, its file in the no-backup folder when asked.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;
    private final String name;

    /**
     * allowDataLossOnRecovery is ignored here; the library uses it to let a database that fails to
     * open be deleted and created again.
     */
    public FrameworkSQLiteOpenHelper(Context context, String name, final Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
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
