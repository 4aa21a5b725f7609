package app;

import android.app.Application;

/**
 * The application class named in the manifest: hands the application context to AppRuntime
 * before any screen starts.
 */
public class CameraApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppRuntime.getInstance().init(this);
    }
}
