/*
 * Fetches the registry's CameraRepository entry once, when this object is constructed.
 */
package camera.support;

import quirk.CameraRepository;
import quirk.ServiceRegistry;

public final class ServiceDependency {
    public final CameraRepository service = ServiceRegistry.quirks.get(CameraRepository.class);
}
