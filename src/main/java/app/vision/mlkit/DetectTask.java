package app.vision.mlkit;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

import image.VisionImage;
import result.DetectionResult;
import tracing.TraceScope;

/**
 * Callable that runs the detector on an image inside a trace scope.
 */
public final class DetectTask implements Callable {

    /** The detector wrapper whose detector is run. */
    public final DetectorBase detector;

    /** The image to run detection on. */
    public final VisionImage input;

    public DetectTask(DetectorBase detector, VisionImage input) {
        this.detector = detector;
        this.input = input;
    }

    @Override
    public final Object call() throws MlKitException {
        VisionImage image = this.input;
        DetectorBase detectorBase = this.detector;
        TraceScope scope = TraceScope.obtain();
        // The scope is entered before detection and closed on both the success and failure paths.
        scope.enter();
        DetectionResult result;
        try {
            result = detectorBase.detector.detect(image);
        } catch (Throwable th) {
            try {
                scope.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        // On success, an exception from close propagates and the result is discarded.
        scope.close();
        return result;
    }
}
