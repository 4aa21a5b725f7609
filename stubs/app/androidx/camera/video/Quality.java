// Stand-in for CameraX (androidx.camera.video.Quality, not served here): video quality levels.
package androidx.camera.video;

/** A video quality level, from SD up to UHD. */
public final class Quality {
    public static final Quality SD = new Quality();
    public static final Quality HD = new Quality();
    public static final Quality FHD = new Quality();
    public static final Quality UHD = new Quality();

    private Quality() {
    }
}
