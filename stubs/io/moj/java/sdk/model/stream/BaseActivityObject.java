// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.stream;

import java.util.Map;

/**
 * An activity-stream entry. JSON: {"id", "type" (ActivityObjectType key),
 * "titles": {language: text}, "contents": {language: text}}.
 */
public class BaseActivityObject {
    private String id;
    private String type;
    private Map<String, String> titles;
    private Map<String, String> contents;

    public String a() {
        return id;
    }

    /** Title per language code. */
    public Map<String, String> b() {
        return titles;
    }

    /** Text per language code. */
    public Map<String, String> c() {
        return contents;
    }

    public String d() {
        return type;
    }

    @Override
    public String toString() {
        return "ActivityObject{id=" + id + ", type=" + type + "}";
    }
}
