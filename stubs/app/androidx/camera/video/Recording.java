// Stand-in for CameraX (androidx.camera.video.Recording, not served here): a running recording.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * A running recording. Stopping it writes the output file on the recorder's executor, then sends
 * a Finalize event to the listener; closing a recording that still runs stops it first.
 */
public final class Recording implements AutoCloseable {
    /** The file written: an MP4 header (one ftyp box) and no media, as no camera records here. */
    private static final byte[] PLACEHOLDER = {
            0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};

    private final Executor recorderExecutor;
    private final File file;
    private final Executor listenerExecutor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean stopped;

    Recording(Executor recorderExecutor, File file, Executor listenerExecutor,
              Consumer<VideoRecordEvent> listener) {
        this.recorderExecutor = recorderExecutor;
        this.file = file;
        this.listenerExecutor = listenerExecutor;
        this.listener = listener;
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        recorderExecutor.execute(this::finish);
    }

    @Override
    public void close() {
        stop();
    }

    private void finish() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PLACEHOLDER);
        } catch (IOException e) {
            // No file is left, so the app's save of it reports the failure.
            file.delete();
        }
        listenerExecutor.execute(() -> listener.accept(new VideoRecordEvent.Finalize()));
    }
}
