// Stand-in for CameraX (androidx.camera.core.CameraInfo, not served here): a camera's state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** The state of a bound camera; the zoom starts at the widest setting. */
public final class CameraInfo {
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(0f));

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    /** Zoom changes come from CameraControl on the main thread, as the app's taps do. */
    void setZoomState(ZoomState state) {
        zoomState.setValue(state);
    }
}
