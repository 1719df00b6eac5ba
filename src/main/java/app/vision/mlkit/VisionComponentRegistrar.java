package app.vision.mlkit;

import com.google.mlkit.vision.common.internal.a_2;

import components.ComponentProvider;
import components.DependencyContainer;
import components.DependencyKey;

import java.util.Set;

/**
 * Builds the vision {@link a_2} from the set of registered {@code a_2.a_3} entries.
 */
public final class VisionComponentRegistrar implements ComponentProvider {

    /** Singleton instance. */
    public static final VisionComponentRegistrar INSTANCE = new VisionComponentRegistrar();

    private VisionComponentRegistrar() {}

    @Override
    public final Object create(DependencyContainer container) {
        // Every call gathers all registered a_2.a_3 entries and builds a new a_2 from them.
        Set set = container.getSet(DependencyKey.of(a_2.a_3.class));
        return new a_2(set);
    }
}
