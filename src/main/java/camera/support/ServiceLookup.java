/*
 * Looks up the CameraControl quirk in the given Quirks once, at construction. The field is null
 * when that quirk is absent.
 */
package camera.support;

import androidx.camera.core.impl.Quirks;

import quirk.CameraControl;

public final class ServiceLookup {
    public final CameraControl service;

    public ServiceLookup(Quirks registry) {
        this.service = registry.get(CameraControl.class);
    }
}
