// Stand-in for CameraX (androidx.camera.video.Recorder, not served here): the video output.
package androidx.camera.video;

import android.content.Context;

import java.util.concurrent.Executor;

/** The output of VideoCapture: prepares recordings into files, writing them on its executor. */
public final class Recorder {
    private final Executor executor;

    private Recorder(Executor executor) {
        this.executor = executor;
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(executor, options);
    }

    public static final class Builder {
        private Executor executor = Runnable::run;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        /** The stand-in records no real video, so the quality changes nothing. */
        public Builder setQualitySelector(QualitySelector qualitySelector) {
            return this;
        }

        public Recorder build() {
            return new Recorder(executor);
        }
    }
}
