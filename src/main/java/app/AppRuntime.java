package app;

import android.content.Context;

/**
 * The app's runtime singleton. It holds the application context, handed in once by
 * CameraApplication, for the parts that have no context of their own (CameraSettings).
 */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();
    private Context context;

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
