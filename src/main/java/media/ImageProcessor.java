package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import camera.CameraSettings;

/**
 * Turns the frame captured from the preview into the photo. The preview shows the front camera
 * mirrored, so its frame is flipped back unless the mirror setting keeps photos mirrored.
 */
public final class ImageProcessor {
    private ImageProcessor() {
    }

    /** Returns the photo; a flipped copy replaces frame, which is then recycled. */
    public static Bitmap process(Context context, Bitmap frame) {
        if (!CameraSettings.isFrontCamera() || CameraSettings.isMirrorEnabled()) {
            return frame;
        }
        Matrix flip = new Matrix();
        flip.setScale(-1, 1);
        Bitmap photo = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), flip, true);
        frame.recycle();
        return photo;
    }
}
