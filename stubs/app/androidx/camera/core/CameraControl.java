// Stand-in for CameraX (androidx.camera.core.CameraControl, not served here): zoom control.
package androidx.camera.core;

/** Changes a camera's zoom; the new state is published through its CameraInfo. */
public final class CameraControl {
    private final CameraInfo cameraInfo;

    CameraControl(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** Sets the zoom from 0 (widest) to 1 (closest); values outside are clamped. */
    public void setLinearZoom(float linearZoom) {
        cameraInfo.setZoomState(new ZoomState(Math.max(0f, Math.min(1f, linearZoom))));
    }
}
