/*
 * Records once, at construction, whether the shared registry holds an OptionalFeature.
 */
package camera.support;

import quirk.OptionalFeature;
import quirk.ServiceRegistry;

public final class OptionalFeatureCheck {
    public final boolean present = ServiceRegistry.quirks.get(OptionalFeature.class) != null;
}
