/*
 * Drives a MyGLView inside a real activity layout through surface creation, a refresh and a frame
 * capture, and checks that the captured bitmap has the view's 240 by 320 layout size. It then
 * hands the view's surface provider to a camera Preview and binds and unbinds it, so the view is
 * asked for a surface and later told the camera is done with it.
 */
package com.draromex.education.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MyGLViewTest {
    @Test
    public void refreshAndCaptureGiveAFrameOfTheViewSize() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        FrameLayout root = new FrameLayout(activity);
        MyGLView view = new MyGLView(activity);
        root.addView(view, new FrameLayout.LayoutParams(240, 320));
        activity.setContentView(root);
        // Runs the pending layout so the view has its 240 by 320 size before any surface exists.
        shadowOf(Looper.getMainLooper()).idle();
        AtomicBoolean created = new AtomicBoolean();
        // Registered before the surface is raised, or the creation callback would be missed; the
        // atomics carry values set on the GL thread back to the test thread.
        view.setOnSurfaceCreateListener(() -> created.set(true));

        // No surface comes under Robolectric: the host raises the callbacks on the GL thread.
        AppHost.raiseSurface(view);
        view.refresh(true);
        AtomicReference<Bitmap> frame = new AtomicReference<>();
        view.captureFrame(frame::set);
        AppHost.waitFor(() -> frame.get() != null);

        assertTrue(created.get());
        assertNotNull("no frame", frame.get());
        assertEquals(240, frame.get().getWidth());
        assertEquals(320, frame.get().getHeight());

        // The camera's preview can then be handed the view's surface.
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(view.getSurfaceProvider());
        AppHost.addCameras();
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(activity).get();
        provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview);
        provider.unbindAll();
    }
}
