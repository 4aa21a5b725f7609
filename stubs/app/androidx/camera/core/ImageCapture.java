// Stand-in for CameraX (androidx.camera.core.ImageCapture, not served here): the photo use case.
package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * Takes pictures with the bound camera in the chosen flash mode. A capture answers its callback
 * through the given executor: with an image when bound, with an error when not.
 */
public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private int flashMode;

    private ImageCapture(int flashMode) {
        this.flashMode = flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        if (getBoundCamera() == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException("Not bound to a camera")));
        } else {
            executor.execute(() -> callback.onCaptureSuccess(new ImageProxy()));
        }
    }

    /** Hears how a capture ended. */
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_AUTO;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode);
        }
    }
}
