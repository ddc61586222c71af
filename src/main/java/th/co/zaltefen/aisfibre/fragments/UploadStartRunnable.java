/*
 * Runs on the UI thread to begin the upload phase once the delay scheduled by onDownloadFinished
 * has passed.
 */
package th.co.zaltefen.aisfibre.fragments;

class UploadStartRunnable implements Runnable {
    final UploadStartTask task;

    UploadStartRunnable(UploadStartTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.startUploadTest();
    }
}
