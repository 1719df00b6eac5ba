/*
 * Wraps a TextDetectorImpl as a DetectorBase running on the given executor and reports its
 * creation as a log event. The constructor builds that event from the options, picking TYPE_THICK
 * when they report valid and TYPE_THIN otherwise, and submits it to an executor as a
 * CreateEventTask. getFeatures delegates to FeatureUtils, so the same validity check decides both
 * the logged type and the required features.
 */
package mlkit.text.ondevice;

import app.vision.text.TextMetadata;
import app.vision.text.TextRecognizer;
import app.vision.text.TextResult;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmw;

import java.util.concurrent.Executor;

import logging.CreateEventTask;
import logging.LogEvent;
import logging.ModuleInfo;
import logging.ModuleInfoBuilder;
import logging.RecognizerOptionsBuilder;
import logging.TypeInfo;
import logging.TypeInfoBuilder;

public final class TextRecognizerImpl extends detector.DetectorBase<TextResult> implements TextRecognizer {
    public final TextMetadata options;

    public TextRecognizerImpl(TextDetectorImpl textDetectorImpl, Executor executor, com.google.android.gms.internal.mlkit_vision_text_common.r_2 logger, TextMetadata options) {
        super(textDetectorImpl, executor);
        this.options = options;

        RecognizerOptionsBuilder optionsBuilder = new RecognizerOptionsBuilder();
        optionsBuilder.recognizerType = options.isValid() ? zzmu.TYPE_THICK : zzmu.TYPE_THIN;
        ModuleInfoBuilder moduleInfoBuilder = new ModuleInfoBuilder();
        TypeInfoBuilder typeInfoBuilder = new TypeInfoBuilder();
        typeInfoBuilder.value = ModelTypes.toLogValue(1);
        moduleInfoBuilder.typeInfo = new TypeInfo(typeInfoBuilder, null);
        optionsBuilder.moduleInfo = new ModuleInfo(moduleInfoBuilder, null);
        LogEvent logEvent = LogEvent.of(optionsBuilder);
        zzmw zzmwVar = zzmw.ON_DEVICE_TEXT_CREATE;
        String pushLogHash = logger.c();
        // The create event is queued rather than logged inline, so construction does not wait on
        // it.
        com.google.mlkit.common.sdkinternal.a_2.c().execute(new CreateEventTask(logger, logEvent, zzmwVar, pushLogHash));
    }

    @Override
    public final Feature[] getFeatures() {
        return FeatureUtils.getRequiredFeatures(this.options);
    }
}
