// Stand-in for CameraX (androidx.camera.core.SurfaceRequest, not served here): the preview's ask for a surface.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * A preview's request for a surface to draw camera frames into. Once the preview is unbound, the
 * provided surface is no longer used and its result listener hears so.
 */
public final class SurfaceRequest {
    private final Size resolution;
    private Executor resultExecutor;
    private Consumer<Result> resultListener;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }

    /** Tells the provider, through its executor, that the camera is done with the surface. */
    void finish() {
        if (resultListener != null) {
            Consumer<Result> listener = resultListener;
            resultListener = null;
            resultExecutor.execute(() -> listener.accept(new Result()));
        }
    }

    /** What became of a provided surface: here always that the camera used it and let it go. */
    public static final class Result {
        Result() {
        }
    }
}
