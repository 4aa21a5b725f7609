/*
 * Drives the camera screen end to end under Robolectric. Each test launches the app through
 * AppHost, clicks binding views and reads private fields by reflection to check capture,
 * recording, settings and update flows. RxJava's computation scheduler is replaced by one
 * TestScheduler, so timers, countdowns and long presses move only when advance or waitFor work it,
 * while io work runs on the trampoline in the subscribing thread. startHost registers a media
 * store provider and starts a local release server whose port becomes the api.base.url system
 * property. stopHost clears the property first, then stops the server and the provider, and resets
 * the Rx hooks last.
 */
package com.draromex.education.activity.main;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageCapture;
import androidx.camera.video.VideoCapture;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.oldccdcam.R;
import com.beldetec.oldccdcam.databinding.MainActivityBinding;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.other.GallaryActivity;
import com.draromex.education.data.GallaryData;
import com.draromex.utillib.adapter.LAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import camera.CameraSettings;
import host.AppHost;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import mediastore.MediaStoreProvider;
import network.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Root folder served by VersionServer; it holds no release unless a test calls release, which
     * is why the first open in updateIsShown expects no dialog.
     */
    @Rule
    public TemporaryFolder releases = new TemporaryFolder();
    /** The computation scheduler's clock: timers, countdown and long presses advance with it. */
    private final TestScheduler clock = new TestScheduler();
    private MediaStoreProvider mediaStore;
    private HttpServer server;
    /**
     * Both are replaced by each open call, so a test that opens twice checks the newest launch.
     */
    private MainActivity screen;
    private MainActivityBinding binding;

    @Before
    public void startHost() throws Exception {
        // Every computation scheduler the code asks for becomes the shared clock, so nothing timed
        // runs until advance moves it or waitFor triggers what is already due.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Io work runs synchronously on the calling thread, so network and file results arrive
        // without waiting on a pool.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        mediaStore = MediaStoreProvider.register();
        // Port 0 lets the system pick a free port, which is read back below to build the base url.
        server = VersionServer.start(0, releases.getRoot());
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopHost() {
        System.clearProperty("api.base.url");
        server.stop(0);
        mediaStore.shutdown();
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each poll first runs the computation work already due on the clock without moving its
        // time, so zero-delay work can finish between the repeated checks.
        AppHost.waitFor(() -> {
            clock.triggerActions();
            return condition.getAsBoolean();
        });
    }

    private void advance(long millis) {
        // Moves the virtual clock, then drains the main looper so results posted back by the fired
        // timers reach the views before the test asserts; in the video test, advance(2000) makes
        // the duration read 00:02.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does, camera and microphone granted, up to a bound camera. */
    private void open() throws Exception {
        // Granting both permissions before launch keeps the permission dialog of
        // firstStartAsksForPermissions away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        screen = AppHost.launch().get();
        binding = get(screen, "binding");
        AppHost.raiseSurface(binding.glView);
        // The camera field stays null until the camera has bound, so this wait ends only once the
        // raised surface has been used.
        waitFor(() -> get(screen, "camera") != null);
    }

    /** Makes the device slow to finalize recordings: the recorder's work waits in the list until run. */
    private List<Runnable> slowRecorder() throws ReflectiveOperationException {
        List<Runnable> work = new ArrayList<>();
        // Needs the video capture to exist, which is why the video test switches mode before
        // calling this.
        Object recorder = ((VideoCapture<?>) get(screen, "videoCapture")).getOutput();
        Field executor = recorder.getClass().getDeclaredField("executor");
        executor.setAccessible(true);
        // The recorder's private executor is replaced by one that only appends each task to the
        // list, so finalization runs only when the test runs those tasks.
        executor.set(recorder, (Executor) work::add);
        return work;
    }

    /**
     * Writes a release description into the served folder. enforce 1 gives a forced update and 0
     * an optional one, as the two update tests show. withFile false leaves the named apk missing,
     * so downloading it fails.
     */
    private void release(int enforce, boolean withFile) throws Exception {
        File dir = releases.getRoot();
        if (withFile) {
            Files.write(new File(dir, "app-1.2.apk").toPath(), new byte[4096]);
        }
        Files.write(new File(dir, "release.properties").toPath(),
                ("version=1.2\ncontent=新滤镜\nis_enforce=" + enforce + "\nfile=app-1.2.apk\n")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private static int count(Uri collection) {
        // Counts every row of the collection; try-with-resources closes the cursor even when an
        // assertion fails.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(collection, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Opens the gallery from the camera screen and returns what it lists. */
    private LAdapter gallery() throws Exception {
        // The click only records an intent in Robolectric, so the gallery activity is built by
        // hand from that same intent; the wait returns once the list shows at least one item.
        binding.galleryIcon.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GallaryActivity.class.getName(), intent.getComponent().getClassName());
        GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class, intent).setup().get();
        LAdapter adapter = (LAdapter) ((RecyclerView) gallery.findViewById(R.id.recycler_view)).getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);
        return adapter;
    }

    /** Taps a button of the latest dialog; the dialog hands the tap on through the main looper. */
    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs the handler the dialog posted, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconOf(View view) {
        // Compares icons by the resource id their drawable was created from, not by pixels.
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensTheCameraScreenInPhotoMode() throws Exception {
        // After launch the screen is in photo mode with the Auto flash label, no countdown label,
        // and the ad flag set.
        open();
        assertEquals(R.mipmap.main_image_start, iconOf(binding.startIcon));
        assertEquals("Auto", binding.flashStateText.getText().toString());
        assertEquals(View.GONE, binding.countdownStateText.getVisibility());
        assertTrue(get(screen, "adShown"));
    }

    @Test
    public void photoIsSavedAndFoundInTheGallery() throws Exception {
        open();
        binding.startIcon.performClick();
        // capturing is true right after the click and turns false once the save completes; the
        // gallery then lists exactly one jpeg.
        assertTrue(get(screen, "capturing"));
        waitFor(() -> !(boolean) get(screen, "capturing"));
        LAdapter items = gallery();
        assertEquals(1, items.getItemCount());
        assertEquals("image/jpeg", ((GallaryData) items.getItem(0)).mimeType);
    }

    @Test
    public void videoIsTimedSavedAndFoundAndBlocksOtherScreensMeanwhile() throws Exception {
        open();
        // Switches to video mode first, because slowRecorder reaches into the video capture's
        // output.
        binding.topIcon.performClick();
        List<Runnable> finalizing = slowRecorder();
        binding.startIcon.performClick();
        assertTrue(get(screen, "recording"));
        assertEquals(R.mipmap.main_video_stop, iconOf(binding.startIcon));
        advance(2000);
        assertEquals("00:02", binding.durationText.getText().toString());
        // While recording, the gallery and settings clicks must start nothing.
        binding.galleryIcon.performClick();
        binding.settingIcon.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The stop click alone does not end recording: with finalization held, recording is still
        // true a second later and no video row exists yet.
        binding.startIcon.performClick();
        advance(1000);
        assertTrue("saved before the file was finalized", get(screen, "recording"));
        assertEquals(0, count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        // Running the held tasks lets the recording finish; the temporary file at videoPath is
        // gone afterwards and the gallery's first item is the mp4.
        finalizing.forEach(Runnable::run);
        waitFor(() -> !(boolean) get(screen, "recording"));
        assertFalse(new File((String) get(screen, "videoPath")).exists());
        GallaryData video = (GallaryData) gallery().getItem(0);
        assertEquals("video/mp4", video.mimeType);
        // With recording over, the settings icon opens SettingActivity again.
        binding.settingIcon.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void modeSwitchMovesShutterModeIconsAndFlashLabel() throws Exception {
        open();
        binding.topIcon.performClick();
        assertEquals(R.mipmap.main_video_start, iconOf(binding.startIcon));
        assertEquals(View.INVISIBLE, binding.imageModeIcon.getVisibility());
        assertEquals(View.VISIBLE, binding.videoModeIcon.getVisibility());
        assertEquals(View.GONE, binding.flashStateText.getVisibility());
        // A second click of the top icon returns to photo mode, so the icon toggles between the
        // two modes.
        binding.topIcon.performClick();
        assertEquals(R.mipmap.main_image_start, iconOf(binding.startIcon));
        assertEquals(View.VISIBLE, binding.imageModeIcon.getVisibility());
        assertEquals(View.VISIBLE, binding.flashStateText.getVisibility());
    }

    @Test
    public void flashCyclesAutoOnOffAndReachesImageCapture() throws Exception {
        open();
        ImageCapture capture = get(screen, "imageCapture");
        // Starting from Auto, three clicks go On, Off and back to Auto. A null label means the
        // flash text is hidden, as for Off. Each mode must reach both CameraSettings and the
        // ImageCapture's private flashMode field.
        int[] modes = {ImageCapture.FLASH_MODE_ON, ImageCapture.FLASH_MODE_OFF, ImageCapture.FLASH_MODE_AUTO};
        String[] labels = {"On", null, "Auto"};
        for (int i = 0; i < modes.length; i++) {
            binding.flashIcon.performClick();
            assertEquals(modes[i], CameraSettings.getFlashMode());
            assertEquals(modes[i], (int) get(capture, "flashMode"));
            assertEquals(labels[i] == null ? View.GONE : View.VISIBLE, binding.flashStateText.getVisibility());
            if (labels[i] != null) {
                assertEquals(labels[i], binding.flashStateText.getText().toString());
            }
        }
    }

    @Test
    public void countdownCyclesAndCountsBeforeTheCapture() throws Exception {
        open();
        // Starting at 0, the clicks step through 3, 5, 10, wrap to 0 (label hidden), and end on 3
        // seconds.
        for (int seconds : new int[]{3, 5, 10, 0, 3}) {
            binding.countdownIcon.performClick();
            assertEquals(seconds, CameraSettings.getCountdown());
            assertEquals(seconds == 0 ? View.GONE : View.VISIBLE, binding.countdownStateText.getVisibility());
        }
        assertEquals("3", binding.countdownStateText.getText().toString());
        // With 3 seconds set, the tip shows 3 at once and 2 after one second, with no capture yet;
        // two more seconds hide the tip, and the photo row then appears.
        binding.startIcon.performClick();
        assertEquals("3", binding.tipText.getText().toString());
        advance(1000);
        assertEquals("2", binding.tipText.getText().toString());
        assertFalse(get(screen, "capturing"));
        advance(2000);
        assertEquals(View.GONE, binding.tipText.getVisibility());
        waitFor(() -> count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) == 1);
    }

    @Test
    public void cameraSwitchIsStoredAndRebound() throws Exception {
        open();
        Object back = get(screen, "camera");
        // Switching to the front camera stores the choice and binds a new camera object.
        binding.frontIcon.performClick();
        assertTrue(CameraSettings.isFrontCamera());
        assertNotSame(back, get(screen, "camera"));

        // Back to the rear camera, then camera id 1 is removed, so the next switch cannot go to
        // the front camera; the setting stays rear and a camera is still bound.
        binding.frontIcon.performClick();
        CameraManager cameras = screen.getSystemService(CameraManager.class);
        shadowOf(cameras).removeCamera("1");
        binding.frontIcon.performClick();
        assertFalse(CameraSettings.isFrontCamera());
        assertNotNull(get(screen, "camera"));
    }

    @Test
    public void zoomStepsByTapAndLongPressWithinBounds() throws Exception {
        open();
        CameraInfo info = get(screen, "cameraInfo");
        // Each tap steps linear zoom by 0.1; two W taps from 0.1 reach 0, not -0.1, so the lower
        // bound holds.
        binding.zoomTText.performClick();
        assertEquals(0.1f, info.getZoomState().getValue().getLinearZoom(), 1e-4f);
        binding.zoomWText.performClick();
        binding.zoomWText.performClick();
        assertEquals(0f, info.getZoomState().getValue().getLinearZoom(), 1e-4f);

        // While held, a long press on T keeps stepping; after three seconds zoom stands at 1 and
        // goes no higher.
        binding.zoomTText.performLongClick();
        advance(3000);
        assertEquals(1f, info.getZoomState().getValue().getLinearZoom(), 1e-4f);
        binding.zoomTText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // W is held for 600 ms and then released, and zoom falls from 1 to 0.7, that is three 0.1
        // steps. The 3000 ms after ACTION_UP change nothing, so stepping stops on release.
        binding.zoomWText.performLongClick();
        advance(600);
        binding.zoomWText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        advance(3000);
        assertEquals(0.7f, info.getZoomState().getValue().getLinearZoom(), 1e-3f);
    }

    @Test
    public void filterPanelPicksSlidesStoresAndResets() throws Exception {
        open();
        binding.filterIcon.performClick();
        assertEquals(View.VISIBLE, binding.filterLayout.getVisibility());
        // Picking noise swaps the filter panel for the adjust panel, whose label must equal the
        // expected text.
        binding.noiseText.performClick();
        assertEquals(View.VISIBLE, binding.adjustLayout.getVisibility());
        assertEquals(View.GONE, binding.filterLayout.getVisibility());
        assertEquals("噪声", binding.adjustText.getText().toString());
        binding.adjustSeekBar.setProgress(binding.adjustSeekBar.getMax() / 2);
        // setProgress does not call onStopTrackingTouch, so the test calls it by hand; the value
        // is stored only then, and half of max stores 0.2.
        shadowOf(binding.adjustSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(binding.adjustSeekBar);
        assertEquals(0.2f, CameraSettings.getNoise(), 1e-3f);

        // Closing the adjust panel returns to the filter panel; reset sets noise back to 0 and
        // hides the panel.
        binding.adjustCloseIcon.performClick();
        assertEquals(View.VISIBLE, binding.filterLayout.getVisibility());
        binding.resetText.performClick();
        assertEquals(0f, CameraSettings.getNoise(), 0f);
        assertEquals(View.GONE, binding.filterLayout.getVisibility());
    }

    @Test
    public void firstStartAsksForPermissionsAndRemembersARefusal() throws Exception {
        // No permissions are granted here, so launch shows the rationale dialog, and its message
        // must contain both checked words.
        screen = AppHost.launch().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String reasons = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(reasons.contains("摄像头") && reasons.contains("麦克风"));
        // Accepting the rationale and then refusing the system request still marks the request as
        // made.
        tap(DialogInterface.BUTTON_POSITIVE);
        AppHost.answerPermissions(screen, false);
        assertTrue(CameraSettings.isPermissionRequested());

        // ShadowDialog.reset clears the earlier dialog, so a null here proves the relaunch asked
        // nothing again.
        ShadowDialog.reset();
        AppHost.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapsVibrateOnlyWhenEnabled() throws Exception {
        open();
        Vibrator vibrator = screen.getSystemService(Vibrator.class);
        // Each tap reads the vibrate setting at that moment, so only the second tap vibrates.
        CameraSettings.setVibrateEnabled(false);
        binding.zoomWText.performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        CameraSettings.setVibrateEnabled(true);
        binding.zoomWText.performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void updateIsShownDownloadedAndInstalled() throws Exception {
        open();
        // With the release folder empty, launch shows no update dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // An optional release with its apk is written, and a fresh open checks again and shows it.
        release(0, true);
        open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String info = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("新版本：1.2\n类型：非强制\n更新内容：新滤镜", info);
        // Accepting downloads the apk. The install intent views the package through the file
        // provider authority, the progress text ends at 100%, and the screen finishes.
        tap(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.beldetec.oldccdcam.fileprovider", install.getData().getAuthority());
        assertEquals("下载新版本：100%", ((TextView) get(screen, "loadingText")).getText().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forcedUpdateClosesOnCancelAndOnADownloadError() throws Exception {
        // A forced release without its apk; cancelling a forced update finishes the screen.
        release(1, false);
        open();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());

        open();
        // Accepting now tries to download the missing apk; the failure finishes the screen and
        // shows the error toast.
        tap(DialogInterface.BUTTON_POSITIVE);
        waitFor(screen::isFinishing);
        assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());
    }
}
