// Stand-in for CameraX (androidx.camera.core.ZoomState, not served here): one zoom value.
package androidx.camera.core;

/** A camera's zoom at one moment, as a linear value from 0 to 1. */
public final class ZoomState {
    private final float linearZoom;

    ZoomState(float linearZoom) {
        this.linearZoom = linearZoom;
    }

    public float getLinearZoom() {
        return linearZoom;
    }
}
