/*
 * Gives one owner a handle on a shared Detector, which can be closed directly or by a lifecycle
 * ON_DESTROY event. Construction takes a reference on the detector. It then schedules a no-op
 * preload task on the given executor under this instance's cancellation token and logs any failure
 * of that task. close runs at most once: it cancels that token and queues a ReleaseTask on the
 * detector's task queue using the same executor.
 */
package app.vision.mlkit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import common.Checks;
import common.TaggedLogger;
import detection.Detector;
import detection.DetectorCore;
import detection.ReleaseTask;
import image.VisionImage;
import tasks.CallbackExecutors;
import tasks.CancellationSource;
import tasks.CompletionSource;
import tasks.TaskHandle;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class DetectorBase<DetectionResultT> implements Closeable, LifecycleObserver {

    /** Logger instance. */
    public static final TaggedLogger LOGGER = new TaggedLogger("MobileVisionBase", "");

    /** Tracks whether close() has been called. */
    public final AtomicBoolean closed;

    /** Cancellation source for pending operations. */
    public final CancellationSource cancellation;

    /** The underlying detector. */
    public final Detector detector;

    /** Executor for the detector's tasks. */
    public final Executor executor;

    public DetectorBase(Detector<DetectionResultT, VisionImage> detector, Executor executor) {
        this.closed = new AtomicBoolean(false);
        this.detector = detector;
        this.cancellation = new CancellationSource();
        this.executor = executor;
        // The reference is taken before anything is scheduled; close later requires the count to
        // still be positive before queuing the release.
        detector.refCount.incrementAndGet();
        // The task is tied to the cancellation token, which close cancels.
        TaskHandle preloadTask = detector.schedule(executor, NoOpCallable.INSTANCE, this.cancellation.token);
        PreloadFailureListener preloadFailureListener = PreloadFailureListener.INSTANCE;
        preloadTask.addFailureListener(CallbackExecutors.DEFAULT, preloadFailureListener);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes every call after the first return here without cancelling or releasing
        // again.
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.cancellation.cancel();
        DetectorCore detectorCore = this.detector;
        Executor executor = this.executor;
        Checks.checkState(detectorCore.refCount.get() > 0);
        CompletionSource completionSource = new CompletionSource();
        ReleaseTask releaseTask = new ReleaseTask(detectorCore, completionSource);
        detectorCore.taskQueue.submit(releaseTask, executor);
    }
}
