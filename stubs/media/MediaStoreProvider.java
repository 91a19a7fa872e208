/*
 * Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric does
 * not have: the Downloads collection only. A row inserted there is a file in the public Downloads
 * folder under its display name (a free one: "a (1).txt" when "a.txt" is taken); openFile opens it,
 * update keeps IS_PENDING, delete removes the file and the row. Tests register it.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private final Map<Long, File> files = new LinkedHashMap<>();
    private final Map<Long, Integer> pending = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            name = "download";
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(dir, name);
        for (int i = 1; file.exists() || files.containsValue(file); i++) {
            file = new File(dir, base + " (" + i + ")" + ext);
        }
        long id = nextId++;
        files.put(id, file);
        Integer isPending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        pending.put(id, isPending == null ? 0 : isPending);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long id = ContentUris.parseId(uri);
        if (!files.containsKey(id)) {
            return 0;
        }
        Integer isPending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        if (isPending != null) {
            pending.put(id, isPending);
        }
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = ContentUris.parseId(uri);
        File file = files.remove(id);
        pending.remove(id);
        if (file == null) {
            return 0;
        }
        file.delete();
        return 1;
    }

    /** Columns _id, _display_name, _data (the file) and is_pending of the rows. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.IS_PENDING});
        for (Map.Entry<Long, File> row : files.entrySet()) {
            cursor.addRow(new Object[] {row.getKey(), row.getValue().getName(), row.getValue().getPath(), pending.get(row.getKey())});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
