// Stand-in for an outside download library's entry point (the library can't be had here).
package download;

import java.util.ArrayList;
import java.util.List;

/** Creates download tasks and keeps the running ones, so that they can be stopped together. */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final List<DownloadTask> running = new ArrayList<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(this, url);
    }

    /** Stops every running task; each reports onPaused. */
    public synchronized void cancelAll() {
        for (DownloadTask task : running) {
            task.cancel();
        }
        running.clear();
    }

    /** Registers a starting task; false when a running task already writes to its path. */
    synchronized boolean add(DownloadTask task) {
        for (DownloadTask other : running) {
            if (other.getPath().equals(task.getPath())) {
                return false;
            }
        }
        return running.add(task);
    }

    synchronized void remove(DownloadTask task) {
        running.remove(task);
    }
}
