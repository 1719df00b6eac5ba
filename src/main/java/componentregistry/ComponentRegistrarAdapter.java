/*
 * Copies a registrar's components into a new list in their original order. Each component with a
 * non-null name is replaced by the result of wrapping it with a ComponentFactory built from 1,
 * that name and the component itself.
 */
package componentregistry;

import app.libversion.ComponentFactory;

import components.Component;
import components.ComponentProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarAdapter implements ComponentProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> sdkComponents = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            // Unnamed components skip the wrap and are added as they are.
            if (component.name != null) {
                component = component.wrap(new ComponentFactory(1, component.name, component));
            }
            sdkComponents.add(component);
        }
        return sdkComponents;
    }
}
