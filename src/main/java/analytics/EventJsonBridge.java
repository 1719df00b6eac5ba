/*
 * Turns each logged event into a JSON text prefixed with "$A$:" and sends it to the JsonSink given
 * through setListener. Events logged while no sink is set are dropped. toJson builds an object
 * with "name" and a nested "parameters" object holding one entry per Bundle key. For example, name
 * "x" with a Bundle holding a=1 yields "$A$:" followed by an object whose "name" is "x" and whose
 * "parameters" is {"a":1}.
 */
package analytics;

import android.os.Bundle;

import app.crashlytics.CrashLogger;

import org.json.JSONException;
import org.json.JSONObject;

import eventsink.JsonSink;
import eventsink.ListenerRegistrar;

public final class EventJsonBridge implements EventNameListener, ListenerRegistrar {

    private static final String EVENT_MSG_PREFIX = "$A$:";

    public JsonSink listener;

    public static String toJson(Bundle params, String name) throws JSONException {
        final JSONObject json = new JSONObject();
        final JSONObject jsonParams = new JSONObject();

        for (String key : params.keySet()) {
            Object value = params.get(key);
            jsonParams.put(key, value);
        }

        json.put("name", name);
        json.put("parameters", jsonParams);
        return json.toString();
    }

    @Override
    public final void setListener(JsonSink listener) {
        this.listener = listener;
        CrashLogger.LOGGER.canLog(3);
    }

    @Override
    public final void onLogEvent(Bundle params, String name) {
        // Reading the field once keeps a concurrent setListener call from swapping the sink
        // between the null check and send.
        JsonSink listener = this.listener;
        if (listener != null) {
            try {
                String jsonMsg = EVENT_MSG_PREFIX + toJson(params, name);
                listener.send(jsonMsg);
            } catch (JSONException e) {
                // A failure while building the JSON only triggers a log check, and that event is
                // not sent.
                CrashLogger.LOGGER.canLog(5);
            }
        }
    }
}
