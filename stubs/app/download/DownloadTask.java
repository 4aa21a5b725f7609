// Stand-in for an outside download library's task (the library can't be had here).
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** One HTTP download to a file, on its own thread; its listener is called on the main thread. */
public final class DownloadTask {
    private final DownloadManager manager;
    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String path;
    private DownloadListener listener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    DownloadTask(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    String getPath() {
        return path;
    }

    public void start() {
        if (!manager.add(this)) {
            mainHandler.post(() -> listener.onWarn(this));
            return;
        }
        mainHandler.post(() -> listener.onPending(this, 0, 0));
        Thread thread = new Thread(this::download, "download");
        thread.setDaemon(true);
        thread.start();
    }

    void cancel() {
        cancelled = true;
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
    }

    private void download() {
        int soFar = 0;
        int total = -1;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            total = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    final int done = soFar;
                    final int size = total;
                    mainHandler.post(() -> listener.onProgress(this, done, size));
                }
            }
            if (!cancelled) {
                mainHandler.post(() -> listener.onCompleted(this));
            }
        } catch (IOException e) {
            if (!cancelled) {
                mainHandler.post(() -> listener.onError(this, e));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            manager.remove(this);
        }
        if (cancelled) {
            final int done = soFar;
            final int size = total;
            mainHandler.post(() -> listener.onPaused(this, done, size));
        }
    }
}
