/*
 * Checks the gallery screen against a test media store. Rows are inserted with real backing files,
 * the activity is built from the intent GallaryActivity.start records, and the adapter items,
 * cells and dialogs are read back. Because io work runs on the trampoline and settle drains the
 * main looper, the list already holds the loaded rows when open returns. Tests cover ordering and
 * owner filtering, picture loading, selection with confirmed deletion, and opening the matching
 * viewer.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.oldccdcam.R;
import com.draromex.education.data.GallaryData;
import com.draromex.utillib.adapter.LAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class GallaryActivityTest {
    /**
     * Replaced by each open call.
     */
    private GallaryActivity screen;
    private RecyclerView list;
    private MediaStoreProvider mediaStore;

    @Before
    public void registerMediaStore() {
        mediaStore = MediaStoreProvider.register();
        // The io work runs where it is subscribed, so its results are posted before settle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void closeMediaStore() {
        mediaStore.shutdown();
        RxJavaPlugins.reset();
    }

    /** Writes a file and inserts its row, owned by the given package (null: this app). */
    private static Uri insert(Uri collection, String name, long dateModified, long duration,
                              String owner) throws Exception {
        // The file lives in the cache dir so that the DATA column points to a real path. A
        // positive duration fills the video duration column; 0 leaves it unset, as for images.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateModified);
        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }
        if (owner != null) {
            values.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, owner);
        }
        return RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    private static Uri image(String name, long dateModified) throws Exception {
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, dateModified, 0, null);
    }

    /** Lets the io work's results reach the main thread. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        // Starting through GallaryActivity.start from a plain host tests the intent that method
        // builds; Robolectric only records it, so the screen is built from it. A second open
        // builds a new screen that loads the rows again.
        Activity host = Robolectric.setupActivity(Activity.class);
        GallaryActivity.start(host);
        screen = Robolectric.buildActivity(GallaryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        settle();
    }

    private List<Uri> shownUris() {
        List<Uri> uris = new ArrayList<>();
        LAdapter adapter = (LAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            uris.add(((GallaryData) adapter.getItem(i)).uri);
        }
        return uris;
    }

    private void tap(int position) {
        // Needs the cell to be laid out; findViewHolderForAdapterPosition returns null otherwise.
        // Idling lets posted click work finish.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View cell(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsOwnImagesThenVideosNewestFirst() throws Exception {
        open();
        // With no rows, the empty view shows and the toolbar title is empty.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertTrue(TextUtils.isEmpty(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle()));

        // Images come before videos and each group is newest first: b (300), a (100), then c
        // (200), although c is newer than a. other.jpg at 400 belongs to another package and is
        // left out.
        Uri older = image("a.jpg", 100);
        Uri newer = image("b.jpg", 300);
        Uri video = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", 200, 65000, null);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "other.jpg", 400, 0, "other.app");
        open();
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(List.of(newer, older, video), shownUris());
        // Photo cells show no duration; the video's 65000 ms shows as 01:05.
        assertEquals("", ((TextView) cell(0, R.id.tv_duration)).getText().toString());
        assertEquals("01:05", ((TextView) cell(2, R.id.tv_duration)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoCellShowsItsPicture() throws Exception {
        // The row is inserted first, and its file is then overwritten with a 40 by 40 red PNG.
        // Native graphics lets it decode, and the cell's centre pixel must be red once loading
        // ends.
        image("p.png", 100);
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open();
        ImageView picture = (ImageView) cell(0, R.id.iv_image);
        AppHost.waitFor(() -> picture.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    private boolean checked(int position) {
        ImageView check = (ImageView) cell(position, R.id.iv_chk);
        // A cell counts as checked when its check drawable came from the checked resource.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.all_chk_checked;
    }

    private static int imageRows() {
        // Counts image rows of every owner, so it shows what deletion removed.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void deletesExactlyTheSelectedItemsAfterConfirmation() throws Exception {
        image("a.jpg", 300);
        Uri second = image("b.jpg", 200);
        image("c.jpg", 100);
        open();
        // Edit mode shows the bottom bar and a check mark on each cell.
        screen.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.VISIBLE, cell(0, R.id.iv_chk).getVisibility());

        // Select all marks every cell; pressed again it clears them, and then delete asks nothing.
        screen.findViewById(R.id.tv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checked(0) && checked(1) && checked(2));
        screen.findViewById(R.id.tv_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checked(0) || checked(1) || checked(2));
        // With nothing selected, delete shows no dialog.
        screen.findViewById(R.id.tv_delete).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // In edit mode a tap toggles selection instead of opening a viewer, so cells 0 and 2 are
        // marked and 1 is not.
        tap(0);
        tap(2);
        assertTrue(checked(0) && !checked(1) && checked(2));

        screen.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(3, imageRows());

        screen.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(List.of(second), shownUris());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void tappingAnItemOpensItsViewer() throws Exception {
        // The photo is newer and images list first anyway, so position 0 is the photo and 1 the
        // video, whose name has an upper-case extension. Each viewer gets the item under the extra
        // key data.
        Uri video = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v.MP4", 100, 1000, null);
        Uri photo = image("p.jpg", 200);
        open();
        tap(0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photo, ((GallaryData) next.getParcelableExtra("data")).uri);

        tap(1);
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video, ((GallaryData) next.getParcelableExtra("data")).uri);
    }
}
