// Stand-in for CameraX (androidx.camera.video.VideoRecordEvent, not served here): recording events.
package androidx.camera.video;

/** An event of a recording, sent to the listener given to PendingRecording.start. */
public class VideoRecordEvent {
    VideoRecordEvent() {
    }

    /** The recording has stopped and its output file is written. */
    public static final class Finalize extends VideoRecordEvent {
        Finalize() {
        }
    }
}
