// Stand-in for CameraX (androidx.camera.lifecycle.ProcessCameraProvider, not served here): binds use cases to a camera.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Binds use cases to a camera. getInstance's future is already complete; each bind makes a new
 * camera and tells the use cases, and unbindAll lets them go again. A bind to a lens that the
 * device's CameraManager does not list fails with IllegalArgumentException, as CameraX's does.
 */
public final class ProcessCameraProvider {
    private final List<UseCase> bound = new ArrayList<>();
    private final CameraManager cameraManager;

    private ProcessCameraProvider(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new DoneFuture<>(new ProcessCameraProvider(context.getSystemService(CameraManager.class)));
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector,
                                  UseCase... useCases) {
        if (!hasLens(selector.getLensFacing())) {
            throw new IllegalArgumentException("No camera with lens facing " + selector.getLensFacing());
        }
        Camera camera = new Camera();
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            useCase.onBind(camera);
        }
        return camera;
    }

    private boolean hasLens(int lensFacing) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) {
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            return false;
        }
        return false;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.onUnbind();
        }
        bound.clear();
    }

    /** A future that holds its value from the start: listeners run at once on their executor. */
    private static final class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() throws InterruptedException, ExecutionException {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException {
            return value;
        }
    }
}
