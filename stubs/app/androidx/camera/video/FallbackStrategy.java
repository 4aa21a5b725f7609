// Stand-in for CameraX (androidx.camera.video.FallbackStrategy, not served here): quality fallback rule.
package androidx.camera.video;

/**
 * What to record when none of the wanted qualities is supported. The stand-in records no real
 * video, so the rule changes nothing.
 */
public final class FallbackStrategy {
    private FallbackStrategy() {
    }

    public static FallbackStrategy lowerQualityOrHigherThan(Quality quality) {
        return new FallbackStrategy();
    }
}
