// Stand-in for CameraX (androidx.camera.core.CameraSelector, not served here): front or back lens.
package androidx.camera.core;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Picks the camera to bind: the front or the back one, by the lens facing the device reports for
 * it. The stand-in's cameras give no image of their own.
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA =
            new CameraSelector(CameraCharacteristics.LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA =
            new CameraSelector(CameraCharacteristics.LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
