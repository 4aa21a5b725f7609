// Stand-in for CameraX (androidx.camera.core.ImageCaptureException, not served here): a failed capture.
package androidx.camera.core;

/** Why a picture could not be taken. */
public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message) {
        super(message);
    }
}
