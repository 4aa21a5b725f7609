// Stand-in for a phone starting the app (there is no device here): the README's start command.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.oldccdcam.databinding.MainActivityBinding;
import com.draromex.education.activity.SplashActivity;
import com.draromex.education.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mediastore.MediaStoreProvider;
import network.VersionServer;

/**
 * Starts the app from its launcher as a phone would: the host grants the permissions the app
 * asks for, raises the preview's GL surface, keeps the gallery's MediaStore and serves a release
 * on the stand-in version server. Each screen and dialog shown is written as a PNG under
 * target/start. Run by `bash build/test.sh -Dtest=StartApp`; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        File release = new File(out, "release");
        release.mkdirs();
        Files.write(new File(release, "app-1.1.apk").toPath(), new byte[1024]);
        Files.write(new File(release, "release.properties").toPath(),
                "version=1.1\ncontent=新滤镜\nis_enforce=0\nfile=app-1.1.apk\n".getBytes(StandardCharsets.UTF_8));
        MediaStoreProvider.register();
        int port = VersionServer.start(0, release).getAddress().getPort();
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");

        snapshot(Robolectric.buildActivity(SplashActivity.class).setup().get().getWindow().getDecorView(),
                "1-splash");
        MainActivity camera = AppHost.launch().get();
        // The permission reasons come first (onCreate), then the update (onResume).
        AlertDialog permissions = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        snapshot(permissions, "2-permissions");
        permissions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppHost.answerPermissions(camera, true);

        Field field = MainActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        AppHost.raiseSurface(((MainActivityBinding) field.get(camera)).glView);
        Field bound = MainActivity.class.getDeclaredField("camera");
        bound.setAccessible(true);
        AppHost.waitFor(() -> get(bound, camera) != null);
        snapshot(camera.getWindow().getDecorView(), "3-camera");
        snapshot(ShadowDialog.getShownDialogs().get(1), "4-update");
        System.out.println("Screens written to " + out.getAbsolutePath());
    }

    private static Object get(Field field, Activity owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void snapshot(Dialog dialog, String name) throws Exception {
        snapshot(dialog.getWindow().getDecorView(), name);
    }

    private void snapshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream file = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }
}
