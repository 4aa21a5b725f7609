// Stand-in for CameraX (androidx.camera.core.Preview, not served here): the live preview use case.
package androidx.camera.core;

import android.util.Size;

/**
 * The live preview: while it is bound to a camera and has a surface provider, it asks that
 * provider for a surface of the preview resolution.
 */
public final class Preview extends UseCase {
    /** The stand-in camera's preview size. */
    private static final Size RESOLUTION = new Size(1280, 720);

    private SurfaceProvider surfaceProvider;
    private SurfaceRequest request;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        releaseRequest();
        surfaceProvider = provider;
        if (getBoundCamera() != null) {
            requestSurface();
        }
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        requestSurface();
    }

    @Override
    public void onUnbind() {
        releaseRequest();
        super.onUnbind();
    }

    private void requestSurface() {
        if (surfaceProvider != null) {
            request = new SurfaceRequest(RESOLUTION);
            surfaceProvider.onSurfaceRequested(request);
        }
    }

    private void releaseRequest() {
        if (request != null) {
            request.finish();
            request = null;
        }
    }

    /** Hands out the surface the preview draws into. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
