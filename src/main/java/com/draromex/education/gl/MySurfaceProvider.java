/*
 * Supplies CameraX with a Surface backed by a given SurfaceTexture, so preview frames land in that
 * texture. For each request it sizes the texture's buffer to the requested resolution, wraps the
 * texture in a new Surface and gives CameraX a single-thread executor. The result callback runs on
 * that executor, releases the Surface and shuts the executor down.
 */
package com.draromex.education.gl;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MySurfaceProvider implements Preview.SurfaceProvider {
    private final SurfaceTexture surfaceTexture;

    public MySurfaceProvider(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void onSurfaceRequested(@NonNull SurfaceRequest request) {
        Surface surface = new Surface(surfaceTexture);

        Size size = request.getResolution();
        // The buffer is sized before provideSurface so the frames match the requested resolution,
        // for example 1280x720.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());

        ExecutorService executor = Executors.newSingleThreadExecutor();
        request.provideSurface(surface, executor, new Consumer<SurfaceRequest.Result>() {
            @Override
            public void accept(SurfaceRequest.Result result) {
                onResult(result);
            }

            public void onResult(SurfaceRequest.Result result) {
                // Runs once the camera reports it is done with the surface, whatever the result;
                // this request's executor is then no longer needed.
                surface.release();
                executor.shutdown();
            }
        });
    }
}
