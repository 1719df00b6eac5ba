/*
 * Records once, at construction, whether the shared registry holds an OptionalInterface.
 */
package camera.support;

import quirk.OptionalInterface;
import quirk.ServiceRegistry;

public final class OptionalInterfaceCheck {
    public final boolean present = ServiceRegistry.quirks.get(OptionalInterface.class) != null;
}
