// Stand-in for the phone's MediaStore provider (authority "media"; Robolectric has none), for tests and runs only.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the Images and Videos rows the app inserts in an in-memory SQLite database and their files
 * under the context's files dir, at content://media/external/images/media/ID and
 * content://media/external/video/media/ID. Like MediaStore, it makes the inserting app the owner
 * and stamps date_modified (seconds); _size follows the kept file. Thumbnail queries
 * (content://media/external/{images|video}/thumbnails) find no rows.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] TABLES = {"images", "video"};
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
            + " _size INTEGER DEFAULT 0, _data TEXT, date_modified INTEGER, mime_type TEXT,"
            + " duration INTEGER, title TEXT, owner_package_name TEXT, relative_path TEXT";

    private SQLiteOpenHelper helper;

    /** Creates the provider and routes the "media" authority of every ContentResolver to it. */
    public static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null name keeps the database in memory.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("CREATE TABLE " + table + " (" + COLUMNS + ")");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Closes the database; tests call it when they are done. */
    @Override
    public void shutdown() {
        helper.close();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String table = table(uri);
        // No thumbnail is cached here, as on a phone that has not made one yet.
        if (uri.getPathSegments().get(2).equals("thumbnails")) {
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        String[] whereArgs = args.toArray(new String[0]);
        // The files of the rows asked for may have been written since the last query.
        try (Cursor files = db.query(table, new String[]{"_id", "_data"}, where, whereArgs, null, null, null)) {
            while (files.moveToNext()) {
                ContentValues size = new ContentValues();
                size.put("_size", new File(files.getString(1)).length());
                db.update(table, size, "_id=?", new String[]{files.getString(0)});
            }
        }
        return db.query(table, projection, where, whereArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("owner_package_name")) {
            row.put("owner_package_name", getContext().getPackageName());
        }
        if (!row.containsKey("date_modified")) {
            row.put("date_modified", System.currentTimeMillis() / 1000);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction, so that no query sees the row before its _data is set.
        db.beginTransaction();
        long id;
        File file;
        try {
            id = db.insert(table, null, row);
            if (id < 0) {
                return null;
            }
            if (row.containsKey("_data")) {
                file = new File(row.getAsString("_data"));
            } else {
                file = new File(getContext().getFilesDir(),
                        "media/" + table + "/" + id + "_" + row.getAsString("_display_name"));
                ContentValues data = new ContentValues();
                data.put("_data", file.getAbsolutePath());
                db.update(table, data, "_id=?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create " + file, e);
        }
        return ContentUris.withAppendedId(collection(table), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return helper.getWritableDatabase().update(table(uri), values, where, args.toArray(new String[0]));
    }

    /** Deletes the matching rows and the files kept for them. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        String[] whereArgs = args.toArray(new String[0]);
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor files = db.query(table, new String[]{"_data"}, where, whereArgs, null, null, null)) {
            while (files.moveToNext()) {
                new File(files.getString(0)).delete();
            }
        }
        return db.delete(table, where, whereArgs);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Opens the file kept for one row, in the given mode ("r", "w", "rw", ...). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (uri.getPathSegments().size() < 4 || !cursor.moveToFirst()) {
                throw new FileNotFoundException("No media at " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)),
                    ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** images or video, from content://media/external/{images|video}/media[/ID]. */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !Arrays.asList(TABLES).contains(segments.get(1))) {
            throw new IllegalArgumentException("Unknown media URI " + uri);
        }
        return segments.get(1);
    }

    private static Uri collection(String table) {
        return table.equals("images") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    /** The caller's selection, narrowed to the row of a URI that ends in an id; args collects both. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        args.add(uri.getLastPathSegment());
        return selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
    }
}
