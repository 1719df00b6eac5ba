/*
 * Base type for analytics integrations. Every event and lifecycle callback does nothing by
 * default, so a subclass overrides only what it handles. The nested factory reports a key and
 * builds an integration from an o_2 settings object and the Analytics instance.
 */
package app.segment;

import android.app.Activity;

import com.segment.analytics.Analytics;
import com.segment.analytics.integrations.a_2;
import com.segment.analytics.integrations.b_2;
import com.segment.analytics.integrations.c_2;
import com.segment.analytics.integrations.d_2;
import com.segment.analytics.integrations.e_2;
import com.segment.analytics.o_2;

public abstract class IntegrationBase<T> {

    /**
     * create receives the settings and the Analytics instance; getKey returns the string this
     * factory is identified by.
     */
    public interface IntegrationFactory {
        String getKey();

        IntegrationBase<?> create(o_2 settings, Analytics analytics);
    }

    public void flush() {
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onAlias(a_2 alias) {
    }

    public void onGroup(b_2 group) {
    }

    public void onIdentify(c_2 identify) {
    }

    public void onScreen(e_2 screen) {
    }

    public void onTrack(d_2 track) {
    }

    public void reset() {
    }
}
