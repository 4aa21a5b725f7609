/*
 * Saves a bitmap and a cached video file through ImageSaver into a test media store and reads them
 * back the way a gallery does, by owner package, newest first. Each save reports through Result,
 * which blocks in await() until onSuccess or onError has run and returns the error message or
 * null. A fresh media store provider is registered before each test and shut down after it, so
 * each test starts with no rows.
 */
package media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import host.AppHost;
import io.reactivex.rxjava3.disposables.Disposable;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MediaStoreProvider mediaStore;

    @Before
    public void registerMediaStore() {
        mediaStore = MediaStoreProvider.register();
    }

    @After
    public void closeMediaStore() {
        mediaStore.shutdown();
    }

    @Test
    public void savedPhotoIsInTheGallery() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Result result = new Result();
        ImageSaver.saveImage(context, bitmap, result);
        // null means onSuccess ran, on the main looper as Result checks.
        assertNull(result.await());

        try (Cursor row = galleryQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(row.getColumnIndex("mime_type")));
            assertTrue(row.getString(row.getColumnIndex("_display_name")).endsWith(".jpg"));
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    row.getLong(row.getColumnIndex("_id")));
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // Reading through the row's content uri confirms the bytes reached the store and
                // decode at the original 40 by 30.
                Bitmap saved = BitmapFactory.decodeStream(in);
                assertEquals(40, saved.getWidth());
                assertEquals(30, saved.getHeight());
            }
        }
    }

    @Test
    public void savedVideoIsInTheGalleryAndLeavesTheCache() throws Exception {
        File cached = new File(context.getCacheDir(), "1700000000000.mp4");
        byte[] bytes = {0, 0, 0, 8, 'f', 'r', 'e', 'e'};
        Files.write(cached.toPath(), bytes);
        Result result = new Result();
        ImageSaver.saveVideo(context, cached.getAbsolutePath(), result);
        assertNull(result.await());

        // The cache file is deleted once saved, and the row takes its file name as display name.
        assertFalse(cached.exists());
        try (Cursor row = galleryQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            assertTrue(row.moveToFirst());
            assertEquals("video/mp4", row.getString(row.getColumnIndex("mime_type")));
            assertEquals(cached.getName(), row.getString(row.getColumnIndex("_display_name")));
            Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    row.getLong(row.getColumnIndex("_id")));
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // The eight bytes come back unchanged, so the content was copied byte for byte.
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
    }

    @Test
    public void failedSaveReportsItsMessage() throws Exception {
        String missing = new File(context.getCacheDir(), "missing.mp4").getAbsolutePath();
        Result result = new Result();
        ImageSaver.saveVideo(context, missing, result);
        // The error message names the missing path, and the failed save leaves no video row
        // behind.
        assertTrue(result.await().contains(missing));
        try (Cursor rows = galleryQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            assertEquals(0, rows.getCount());
        }
    }

    /** The query the gallery runs for the app's own media on API 29+. */
    private Cursor galleryQuery(Uri collection) {
        // owner_package_name and date_modified are MediaStore columns; filtering on the app's
        // package keeps only rows owned by this app.
        return context.getContentResolver().query(collection, null, "owner_package_name=?",
                new String[]{context.getPackageName()}, "date_modified DESC");
    }

    /** Records the callback; await returns null on success or the error message. */
    private static class Result implements ImageSaver.SaveCallback {
        /**
         * Plain fields written by the callbacks and read by await() after AppHost.waitFor sees
         * done set.
         */
        private boolean done;
        private String error;

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onSuccess() {
            // Success must be delivered on the main looper, or this assertion fails the test.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            done = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
            done = true;
        }

        /**
         * Fails with no result if waitFor returns while neither callback has run; otherwise gives
         * the error, which is null after a success.
         */
        String await() throws InterruptedException {
            AppHost.waitFor(() -> done);
            assertTrue("no result", done);
            return error;
        }
    }
}
