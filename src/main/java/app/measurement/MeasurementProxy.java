/*
 * Implements MeasurementApi by forwarding every call to one K0_2 instance. Reads such as
 * getMaxUserProperties, getUserProperties and getConditionalUserProperties return K0_2's result
 * directly. Writes build a task object that carries the sdk and the arguments, and hand it to
 * sdk.e. The string and event-id getters instead create an x0_2 holder, pass it inside a task to
 * sdk.e, read it back with H, and convert it through x0_2.Q to the expected type.
 */
package app.measurement;

import analytics.cache.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.L0_2;
import com.google.android.gms.internal.measurement.O0_2;
import com.google.android.gms.internal.measurement.T0_2;
import com.google.android.gms.internal.measurement.U0_2;
import com.google.android.gms.internal.measurement.V0_2;
import com.google.android.gms.internal.measurement.W0_2;
import com.google.android.gms.internal.measurement.X0_2;
import com.google.android.gms.internal.measurement.Y0_2;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.x0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementProxy implements MeasurementApi {
    public final K0_2 measurement;

    public MeasurementProxy(K0_2 measurement) {
        this.measurement = measurement;
    }

    @Override // analytics.cache.MeasurementApi
    public final int getMaxUserProperties(String str) {
        return this.measurement.a(str);
    }

    @Override // analytics.cache.MeasurementApi
    public final Map<String, Object> getUserProperties(String str, String str2, boolean flag) {
        return this.measurement.d(str, str2, flag);
    }

    @Override // analytics.cache.MeasurementApi
    public final void logEvent(Bundle bundle, String str, String str2) {
        K0_2 sdk = this.measurement;
        // Calling getClass() throws NullPointerException if sdk is null, before any task is built;
        // the methods below use the same pattern.
        sdk.getClass();
        // The null and the two true flags are fixed; only the bundle and the two strings come from
        // the caller.
        sdk.e(new f1_2(sdk, null, str, str2, bundle, true, true));
    }

    @Override // analytics.cache.MeasurementApi
    public final void setConditionalUserProperty(Bundle bundle) {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        sdk.e(new L0_2(sdk, bundle));
    }

    @Override // analytics.cache.MeasurementApi
    public final void clearConditionalUserProperty(Bundle bundle, String str, String str2) {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        sdk.e(new O0_2(sdk, str, str2, bundle));
    }

    @Override // analytics.cache.MeasurementApi
    public final List<Bundle> getConditionalUserProperties(String str, String str2) {
        return this.measurement.c(str, str2);
    }

    @Override // analytics.cache.MeasurementApi
    public final void beginAdUnitExposure(String str) {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        sdk.e(new T0_2(sdk, str));
    }

    @Override // analytics.cache.MeasurementApi
    public final void endAdUnitExposure(String str) {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        sdk.e(new U0_2(sdk, str));
    }

    @Override // analytics.cache.MeasurementApi
    public final String getAppId() {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        // The holder goes into the task and is then read with H; the argument is 500 here and in
        // the screen and event-id getters, but 50 in getInstanceId.
        x0_2 result = new x0_2();
        sdk.e(new W0_2(sdk, result));
        return x0_2.Q(result.H(500L), String.class);
    }

    @Override // analytics.cache.MeasurementApi
    public final String getInstanceId() {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        x0_2 result = new x0_2();
        sdk.e(new V0_2(sdk, result));
        return x0_2.Q(result.H(50L), String.class);
    }

    @Override // analytics.cache.MeasurementApi
    public final String getScreenName() {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        x0_2 result = new x0_2();
        sdk.e(new a1_2(sdk, result));
        return x0_2.Q(result.H(500L), String.class);
    }

    @Override // analytics.cache.MeasurementApi
    public final String getScreenClass() {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        x0_2 result = new x0_2();
        sdk.e(new X0_2(sdk, result));
        return x0_2.Q(result.H(500L), String.class);
    }

    @Override // analytics.cache.MeasurementApi
    public final long generateEventId() {
        K0_2 sdk = this.measurement;
        sdk.getClass();
        x0_2 result = new x0_2();
        sdk.e(new Y0_2(sdk, result));
        // The same holder pattern, except that Q is asked for a Long instead of a String.
        Long eventId = x0_2.Q(result.H(500L), Long.class);
        // Only a null from Q leads to the fallback below; any other value is returned unboxed.
        if (eventId != null) {
            return eventId.longValue();
        }
        // No answer in time: fall back to a locally generated id
        long nanoTime = System.nanoTime();
        // This throws NullPointerException if sdk.b is null; the time itself is read directly from
        // System.currentTimeMillis.
        sdk.b.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Seeds a fresh Random with nanoTime XOR wall-clock millis and draws one long. It then
        // increments sdk.f and adds the new value. The sum can wrap past Long.MAX_VALUE.
        return new Random(nanoTime ^ currentTimeMillis).nextLong() + ++sdk.f;
    }
}
