/*
 * Stand-in for ML Kit's on-device text recognizer. The recognition models need Google Play
 * services, which this machine does not have, so process() fails with an exception saying so; the
 * app's licence flow treats that as "nothing recognised" and goes on to the data form.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public class TextRecognizer {
    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        return Tasks.forException(new UnsupportedOperationException("On-device text recognition is not available here"));
    }
}
