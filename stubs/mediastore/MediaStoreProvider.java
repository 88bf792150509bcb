// Stand-in for the device's media store (authority "media"), which Android provides and this host
// lacks: its external files table (_id, _data, title, mime_type, date_added, date_modified, _size)
// in SQLite, filled by indexing every file under external storage when the provider is created.
// query, update and delete run the caller's own selection, arguments and order on that table,
// whatever the uri. Only the start and the tests register it.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.net.URLConnection;

public class MediaStoreProvider extends ContentProvider {
    static final String TABLE = "files";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, title TEXT,"
                + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER)");
        index(Environment.getExternalStorageDirectory());
        return true;
    }

    /** Adds a row for each file below dir; a file's title is its name without the extension. */
    private void index(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                index(file);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("title", dot > 0 ? name.substring(0, dot) : name);
            values.put("mime_type", URLConnection.guessContentTypeFromName(name));
            values.put("date_added", file.lastModified() / 1000);
            values.put("date_modified", file.lastModified() / 1000);
            values.put("_size", file.length());
            db.insert(TABLE, null, values);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(TABLE, selection, selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
