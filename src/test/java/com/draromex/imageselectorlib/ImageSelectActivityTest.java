/*
 * Runs the image picker screen over a test media store seeded with small image rows, taps its grid
 * cells and menu, and checks badges, toasts and what reaches SelectorConfig.callback. The grid
 * shows the camera cell at position 0 and the images after it, newest date_modified first. Each
 * test seeds rows with image(), then open() launches the screen, and settle() and tap() drain the
 * main looper so loaded lists and click effects are visible before asserting.
 */
package com.draromex.imageselectorlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.utillib.adapter.LAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mediastore.MediaStoreProvider;

import selector.ImageItem;
import selector.SelectorConfig;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {
    /**
     * Each list handed to the selector callback, one per confirmed pick.
     */
    private final List<List> results = new ArrayList<>();
    private ImageSelectActivity screen;
    private RecyclerView list;
    private MediaStoreProvider mediaStore;

    @Before
    public void setUp() {
        mediaStore = MediaStoreProvider.register();
        // The io work runs where it is subscribed, so its results are posted before settle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // SelectorConfig is static and tests change it, so every test starts from multi-select
        // with 1 to 9 images.
        SelectorConfig.single = false;
        SelectorConfig.minCount = 1;
        SelectorConfig.maxCount = 9;
        SelectorConfig.callback = results::add;
    }

    @After
    public void closeMediaStore() {
        mediaStore.shutdown();
        // Drops the trampoline io scheduler so later tests get the normal one.
        RxJavaPlugins.reset();
    }

    /** Writes an image file and inserts its row. */
    private static Uri image(String name, long dateModified) throws Exception {
        // The row's date_modified sets the grid order; the file gives DATA an existing path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, dateModified);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Lets the io work's results reach the main thread. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        Activity host = Robolectric.setupActivity(Activity.class);
        host.startActivity(new Intent(host, ImageSelectActivity.class));
        // Launches with the Intent the host actually started, so the screen receives it as a real
        // start would.
        screen = Robolectric.buildActivity(ImageSelectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        settle();
    }

    private void tap(int position) {
        // Only laid-out cells have a view holder; a position that is not laid out gives null here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The badge text of a cell, or null when it shows none. */
    private String badge(int position) {
        TextView badge = list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_selected);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private Uri uriAt(int position) {
        return ((ImageItem) ((LAdapter) list.getAdapter()).getItem(position)).uri;
    }

    @Test
    public void multiSelectKeepsPickOrderAndCounts() throws Exception {
        SelectorConfig.minCount = 2;
        SelectorConfig.maxCount = 2;
        Uri older = image("a.jpg", 100);
        Uri newer = image("b.jpg", 300);
        image("c.jpg", 200);
        open();
        // Grid order is camera cell, then b (300), c (200), a (100), so tap(3) picks a and
        // position 1 holds b.
        assertEquals("拍摄", badge(0));
        assertEquals(newer, uriAt(1));

        // With one of the two required images picked, done is refused with a toast and the screen
        // stays open.
        tap(3);
        shadowOf(screen).clickMenuItem(R.id.done);
        assertEquals("至少选择2张图片！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        tap(1);
        tap(2);
        // c would be a third pick over maxCount 2, so it is refused and stays unbadged.
        assertEquals("最多选择2张图片！", ShadowToast.getTextOfLatestToast());
        // Badges give pick order: a was picked first at position 3, b second at position 1.
        assertEquals("2", badge(1));
        assertEquals("1", badge(3));
        assertEquals(null, badge(2));

        shadowOf(screen).clickMenuItem(R.id.done);
        assertTrue(screen.isFinishing());
        assertEquals(1, results.size());
        List picked = results.get(0);
        assertEquals(2, picked.size());
        // The callback list follows pick order, not grid order: a before b.
        assertEquals(older, ((ImageItem) picked.get(0)).uri);
        assertEquals(newer, ((ImageItem) picked.get(1)).uri);
    }

    @Test
    public void singleModeHandsOverTheTappedItem() throws Exception {
        SelectorConfig.single = true;
        image("a.jpg", 100);
        Uri tapped = image("b.jpg", 200);
        open();
        // In single mode one tap on b, the newest image at position 1, finishes the screen without
        // pressing done.
        tap(1);
        assertTrue(screen.isFinishing());
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).size());
        assertEquals(tapped, ((ImageItem) results.get(0).get(0)).uri);
    }

    @Test
    public void cameraResultReloadsTheListKeepingTheSelection() throws Exception {
        Uri old = image("a.jpg", 100);
        open();
        tap(1);
        // Granted before the camera cell is tapped, so the tap starts the capture intent checked
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(0);
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(2, list.getAdapter().getItemCount());

        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        List<Uri> shown = List.of(uriAt(1), uriAt(2));
        // The order of the new photo and a is not asserted, only that both are listed.
        assertTrue(shown.contains(output) && shown.contains(old));
        // The +1 skips the camera cell; a keeps its selection badge across the reload.
        assertEquals("1", badge(shown.indexOf(old) + 1));
    }
}
