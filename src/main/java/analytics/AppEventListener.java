/*
 * Contract for receiving an app event whose contents travel in a Bundle.
 */
package analytics;

import android.os.Bundle;

public interface AppEventListener {
    void onEvent(Bundle message);
}
