// Stand-in for androidx.core.content.FileProvider: serves files under the app's cache and external cache dirs as content URIs.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Roots are fixed to the cache and external cache dirs, whereas the library reads them from the
 * provider's XML path meta-data; attachInfo here makes no check on exported or
 * grantUriPermissions.
 */
public class FileProvider extends ContentProvider {

    /** content://authority/root/relative-path. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String[] names = {"external_cache", "cache"};
        File[] roots = {context.getExternalCacheDir(), context.getCacheDir()};
        try {
            String path = file.getCanonicalPath();
            for (int i = 0; i < roots.length; i++) {
                if (roots[i] == null) continue;
                String root = roots[i].getCanonicalPath();
                if (path.startsWith(root + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(names[i]).appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/")).build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        if (uri.getPathSegments().size() < 2) throw new FileNotFoundException(uri.toString());
        String name = uri.getPathSegments().get(0);
        File root = "cache".equals(name) ? getContext().getCacheDir()
                : "external_cache".equals(name) ? getContext().getExternalCacheDir() : null;
        if (root == null) throw new FileNotFoundException(uri.toString());
        try {
            File file = new File(root, Uri.decode(uri.getEncodedPath().substring(name.length() + 2))).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath() + File.separator)) throw new SecurityException("Outside the root: " + uri);
            return file;
        } catch (IOException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        // Ignores the projection and always gives both columns, unlike the library, which keeps
        // only the requested ones.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileFor(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
