// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import io.moj.java.sdk.model.enums.RiskSeverity;
import java.io.Serializable;

/**
 * A diagnostic trouble code.
 * JSON: {"code", "description", "type", "timestamp", "severity" (RiskSeverity key), "ignored"}.
 */
public class DiagnosticCode implements Serializable {
    private String code;
    private String description;
    private String type;
    private String timestamp;
    private RiskSeverity severity;
    private boolean ignored;

    public String a() {
        return code;
    }

    public String b() {
        return description;
    }

    /** Whether the code is ignored (not counted as active). */
    public boolean c() {
        return ignored;
    }

    public String d() {
        return timestamp;
    }

    public RiskSeverity e() {
        return severity;
    }

    public String f() {
        return type;
    }

    public void g(String code) {
        this.code = code;
    }

    public void h(String description) {
        this.description = description;
    }

    public void i(boolean ignored) {
        this.ignored = ignored;
    }

    public void j(String timestamp) {
        this.timestamp = timestamp;
    }

    public void k(RiskSeverity severity) {
        this.severity = severity;
    }

    public void l(String type) {
        this.type = type;
    }
}
