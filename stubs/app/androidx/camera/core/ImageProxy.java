// Stand-in for CameraX (androidx.camera.core.ImageProxy, not served here): a captured image.
package androidx.camera.core;

/**
 * A captured image handed to OnImageCapturedCallback. The stand-in's camera takes no picture of
 * its own, so it carries no pixels; the app reads its photo from the preview.
 */
public final class ImageProxy implements AutoCloseable {
    ImageProxy() {
    }

    /** Gives the image back to the camera; the stand-in's image holds no buffer to free. */
    @Override
    public void close() {
    }
}
