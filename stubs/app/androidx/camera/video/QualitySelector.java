// Stand-in for CameraX (androidx.camera.video.QualitySelector, not served here): wanted video qualities.
package androidx.camera.video;

import java.util.List;

/**
 * The video qualities wanted, best first, and the fallback rule. The stand-in records no real
 * video, so the choice changes nothing.
 */
public final class QualitySelector {
    private QualitySelector() {
    }

    public static QualitySelector fromOrderedList(List<Quality> qualities,
                                                  FallbackStrategy fallback) {
        return new QualitySelector();
    }
}
