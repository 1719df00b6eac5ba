/*
 * Empty holder whose only public constructor accepts and ignores a Kotlin
 * DefaultConstructorMarker.
 */
package app.ui.handler;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullArgHolder {
    private NullArgHolder() {
    }

    public NullArgHolder(DefaultConstructorMarker marker) {
    }
}
