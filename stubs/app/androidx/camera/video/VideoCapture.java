// Stand-in for CameraX (androidx.camera.video.VideoCapture, not served here): the video use case.
package androidx.camera.video;

import androidx.camera.core.UseCase;

/** The video use case: binds its output (a Recorder) to the camera. */
public final class VideoCapture<T> extends UseCase {
    private final T output;

    private VideoCapture(T output) {
        this.output = output;
    }

    public static <T> VideoCapture<T> withOutput(T output) {
        return new VideoCapture<>(output);
    }

    public T getOutput() {
        return output;
    }
}
