// Stand-in for an outside download library's listener (the library can't be had here).
package download;

/** Callbacks of one download, all on the main thread. */
public abstract class DownloadListener {
    /** The task has started; nothing is read yet. */
    protected abstract void onPending(DownloadTask task, int soFarBytes, int totalBytes);

    /** Bytes written so far and the full size (-1 when the server does not say). */
    protected abstract void onProgress(DownloadTask task, int soFarBytes, int totalBytes);

    /** The whole file is at the task's path. */
    protected abstract void onCompleted(DownloadTask task);

    /** The task was stopped by cancelAll before the end. */
    protected abstract void onPaused(DownloadTask task, int soFarBytes, int totalBytes);

    /** The download failed: no connection, an HTTP error status, or a write error. */
    protected abstract void onError(DownloadTask task, Throwable e);

    /** The start was refused: another running task already writes to the same path. */
    protected abstract void onWarn(DownloadTask task);
}
