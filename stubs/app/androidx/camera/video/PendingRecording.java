// Stand-in for CameraX (androidx.camera.video.PendingRecording, not served here): a recording not yet started.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** A recording set up by Recorder.prepareRecording; start begins it. */
public final class PendingRecording {
    private final Executor recorderExecutor;
    private final FileOutputOptions options;

    PendingRecording(Executor recorderExecutor, FileOutputOptions options) {
        this.recorderExecutor = recorderExecutor;
        this.options = options;
    }

    /** Asks for sound; the stand-in's placeholder output has no tracks either way. */
    public PendingRecording withAudioEnabled() {
        return this;
    }

    public Recording start(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
        return new Recording(recorderExecutor, options.getFile(), listenerExecutor, listener);
    }
}
