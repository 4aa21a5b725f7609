// Stand-in for CameraX (androidx.camera.core.Camera, not served here): a bound camera.
package androidx.camera.core;

/** A camera that use cases were bound to: its controls and its state. */
public final class Camera {
    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl(cameraInfo);

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
