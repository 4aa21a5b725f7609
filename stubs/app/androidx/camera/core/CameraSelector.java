// Stand-in for CameraX (androidx.camera.core.CameraSelector, not served here): front or back lens.
package androidx.camera.core;

/**
 * Picks the camera to bind: the front or the back one. The stand-in's cameras give no image of
 * their own, so the two selectors differ only in name.
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
