/*
 * Runs text recognition through a model loader and logs every outcome. load and release delegate
 * to the loader, while run times the process call, logs success or failure and rethrows errors.
 * Each log goes three ways: a direct detection event, an aggregated stats task on a background
 * executor, and telemetry throttled to one record per 30 minutes. The static firstRun flag is
 * shared by all instances; a successful run sets it false and release resets it.
 */
package mlkit.text.ondevice;

import android.content.Context;
import android.os.SystemClock;

import app.vision.text.TextMetadata;
import app.vision.text.TextResult;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmw;
import com.google.mlkit.common.MlKitException;

import detector.DetectorOptions;
import imaging.ImageInput;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import logging.AggregatedLogTask;
import logging.DetectionStats;
import logging.DetectionStatsBuilder;
import logging.LogTimeListener;
import logging.TelemetryThrottler;
import logging.TypeInfo;
import logging.TypeInfoBuilder;

import sdk.AppContext;
import sdk.ModelResource;
import sdk.ResourceFactory;

import tasks.ListenerExecutors;
import tasks.PendingTask;

public final class TextDetectorImpl extends ModelResource<TextResult, ImageInput> {
    public static final DetectorOptions DEFAULT_OPTIONS = DetectorOptions.DEFAULT;
    public static final ResourceFactory FACTORY = new ResourceFactory();
    /**
     * Shared by every instance: it stays true until some detector completes a run and goes back to
     * true on any release.
     */
    public static boolean firstRun = true;
    public final TextMetadata detectorOptions;
    public final com.google.android.gms.internal.mlkit_vision_text_common.r_2 logger;
    public final TextModelLoader modelLoader;
    public final TelemetryThrottler throttler;

    public TextDetectorImpl(com.google.android.gms.internal.mlkit_vision_text_common.r_2 logger, TextModelLoader modelLoader, TextMetadata options) {
        super(FACTORY);
        this.logger = logger;
        this.modelLoader = modelLoader;
        Context holder = AppContext.getInstance().getApplicationContext();
        this.throttler = new TelemetryThrottler(holder, "mlkit:vision");
        this.detectorOptions = options;
    }

    @Override
    public final synchronized void load() throws MlKitException {
        // Load, release and the body of run all lock this instance, so loading, releasing and
        // processing never overlap on one detector.
        this.modelLoader.load();
    }

    @Override
    public final synchronized void release() {
        // Resetting here makes the next logged run report firstRun true again; because the flag is
        // static, other instances see the reset too.
        firstRun = true;
        this.modelLoader.release();
    }

    @Override
    public final TextResult run(ImageInput image) throws MlKitException {
        TextResult result;
        synchronized (this) {
            // The start time is taken before processing, so the logged latency covers the whole
            // model call, failed ones included.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            try {
                result = this.modelLoader.process(image);
                logEvent(elapsedRealtime, zzmv.NO_ERROR, image);
                // Cleared only after logging, so the event for this run still carries the earlier
                // value.
                firstRun = false;
            } catch (MlKitException e) {
                // An exception whose x equals 14 is logged as MODEL_NOT_DOWNLOADED and any other
                // as UNKNOWN_ERROR; it is then rethrown so callers still see it.
                logEvent(elapsedRealtime, e.x == 14 ? zzmv.MODEL_NOT_DOWNLOADED : zzmv.UNKNOWN_ERROR, image);
                throw e;
            }
        }
        return result;
    }

    public final void logEvent(long startTime, zzmv zzmvVar, ImageInput image) {
        // Latency on the monotonic clock: a start of 1000 ms and a now of 1250 ms give 250.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        DetectionLogEvent detectionLogEvent = new DetectionLogEvent(this, elapsedRealtime, zzmvVar, image);
        this.logger.b(detectionLogEvent, zzmw.ON_DEVICE_TEXT_DETECT);
        DetectionStatsBuilder statsBuilder = new DetectionStatsBuilder();
        statsBuilder.errorCode = zzmvVar;
        statsBuilder.firstRun = firstRun;
        TypeInfoBuilder typeInfoBuilder = new TypeInfoBuilder();
        typeInfoBuilder.value = ModelTypes.toLogValue(1);
        statsBuilder.typeInfo = new TypeInfo(typeInfoBuilder, null);
        DetectionStats stats = new DetectionStats(statsBuilder, null);
        DetectionLogCallback callback = new DetectionLogCallback(this);
        com.google.android.gms.internal.mlkit_vision_text_common.r_2 eventLogger = this.logger;
        zzmw aggregatedEvent = zzmw.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        // The aggregated stats go to an executor as an AggregatedLogTask instead of being logged
        // inline.
        com.google.mlkit.common.sdkinternal.a_2.c().execute(new AggregatedLogTask(eventLogger, aggregatedEvent, stats, elapsedRealtime, callback));
        long currentTimeMillis = System.currentTimeMillis();
        TelemetryThrottler telemetryThrottler = this.throttler;
        int methodKey = this.detectorOptions.getMethodKey();
        // The wall-clock start is rebuilt as current wall time minus latency, for example
        // 1,700,000 minus 250 gives 1,699,750.
        long startTimeMillis = currentTimeMillis - elapsedRealtime;
        int errorCode = zzmvVar.zza();
        // Check and send happen under the throttler's lock, so two callers cannot both pass the
        // window at once.
        synchronized (telemetryThrottler) {
            // A lastLogTime of -1 always lets the event through; otherwise more than 1,800,000 ms
            // must have passed since it.
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // Send telemetry at most once every 30 minutes
            if (telemetryThrottler.lastLogTime.get() == -1L || elapsedRealtime2 - telemetryThrottler.lastLogTime.get() > TimeUnit.MINUTES.toMillis(30L)) {
                PendingTask task = telemetryThrottler.client.log(new TelemetryData(0,
                        Arrays.asList(new MethodInvocation[]{new MethodInvocation(methodKey, errorCode, 0, startTimeMillis, currentTimeMillis,
                        null, null, 0)})));
                // lastLogTime is not changed in this method; the listener receives the throttler
                // and this send's time once the task completes.
                LogTimeListener listener = new LogTimeListener(telemetryThrottler, elapsedRealtime2);
                task.addListener(ListenerExecutors.DEFAULT, listener);
            }
        }
    }
}
