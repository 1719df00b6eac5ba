/*
 * Marker interface extending CheckboxDelegate and declaring no members of its own.
 */
package app.model.callable;

import delegates.CheckboxDelegate;

public interface CallableMarker extends CheckboxDelegate {
}
