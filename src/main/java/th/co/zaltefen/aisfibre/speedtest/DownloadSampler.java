package th.co.zaltefen.aisfibre.speedtest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs beside one download thread and keeps its sliceAverageEachThread: the mean of the faster half
 * of the thread's throughput samples (bytes per millisecond).
 */
class DownloadSampler implements Runnable {

    /**
     * 50 ms allows up to about twenty samples a second.
     */
    private static final long SAMPLE_INTERVAL = 50;

    private final SpeedTestHttpHelperDownloadTask task;

    DownloadSampler(SpeedTestHttpHelperDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            while (task.isDownloadActive()) {
                updateSliceAverage();
                Thread.sleep(SAMPLE_INTERVAL);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // once more after the thread stops, so its last samples count
        updateSliceAverage();
    }

    private void updateSliceAverage() {
        List<Float> samples = task.getSampleDataPerThreadsDownload();
        // The task appends without a lock and never removes, so read by index up to a size taken
        // first, skipping an entry whose write is not visible yet.
        int size = samples.size();
        // The samples are copied before sorting, so the task's list keeps its arrival order.
        List<Float> sorted = new ArrayList<Float>(size);
        for (int i = 0; i < size; i++) {
            Float sample = samples.get(i);
            if (sample != null)
                sorted.add(sample);
        }
        // With no samples yet, the previous average is left as it was.
        if (sorted.isEmpty())
            return;

        Collections.sort(sorted);
        // Example: sorted [1, 2, 3, 4, 5] gives subList(2, 5) = [3, 4, 5], mean 4. With an odd
        // count the middle sample is in the faster half, and a single sample is its own average.
        List<Float> fasterHalf = sorted.subList(sorted.size() / 2, sorted.size());
        float sum = 0;
        for (float sample : fasterHalf) {
            sum += sample;
        }
        // This replaces the average each pass rather than adding to it.
        task.sliceAverageEachThread = sum / fasterHalf.size();
    }
}
