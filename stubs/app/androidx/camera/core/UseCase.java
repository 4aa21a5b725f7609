// Stand-in for CameraX (androidx.camera.core.UseCase, not served here): what a camera is bound to.
package androidx.camera.core;

/**
 * A job the camera does for the app (preview, photo, video). The stand-in's camera provider tells
 * each use case when it is bound to a camera and when it is unbound.
 */
public abstract class UseCase {
    private Camera camera;

    /** Called by the camera provider when this use case is bound to camera. */
    public void onBind(Camera camera) {
        this.camera = camera;
    }

    /** Called by the camera provider when this use case is unbound. */
    public void onUnbind() {
        camera = null;
    }

    /** The camera this use case is bound to, or null. */
    public Camera getBoundCamera() {
        return camera;
    }
}
