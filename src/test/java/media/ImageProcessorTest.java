/*
 * Checks ImageProcessor's horizontal flip of front-camera frames on a two-pixel red-then-blue
 * bitmap, with native graphics so pixels are really written and read.
 */
package media;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import camera.CameraSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessorTest {
    @Test
    public void frontCameraFrameIsFlippedBackUnlessMirrorIsOn() {
        CameraSettings.setFrontCamera(true);
        Bitmap photo = ImageProcessor.process(RuntimeEnvironment.getApplication(), redThenBlue());
        // Red at x=0 ending up at x=1 shows the frame was mirrored left to right.
        assertEquals(Color.BLUE, photo.getPixel(0, 0));
        assertEquals(Color.RED, photo.getPixel(1, 0));

        // CameraSettings keeps the front-camera flag from above, so this call has both front
        // camera and mirror on, and the frame comes back unflipped.
        CameraSettings.setMirrorEnabled(true);
        photo = ImageProcessor.process(RuntimeEnvironment.getApplication(), redThenBlue());
        assertEquals(Color.RED, photo.getPixel(0, 0));
        assertEquals(Color.BLUE, photo.getPixel(1, 0));
    }

    private static Bitmap redThenBlue() {
        Bitmap frame = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        frame.setPixel(0, 0, Color.RED);
        frame.setPixel(1, 0, Color.BLUE);
        return frame;
    }
}
