package app.libversion;

import common.AppInfoType;
import common.ValueFactory;

import components.Component;
import components.Dependency;

import android.content.Context;

/**
 * Static factories for LibraryVersionBase components; the private constructor prevents instances.
 */
public final class LibraryComponents {

    public interface InfoType<T> {
    }

    public static Component<?> libraryVersionComponent(String libraryName, String version) {
        // Built eagerly, so a null name or version throws here at registration, not at lookup.
        final LibraryVersion libraryVersionBase = new LibraryVersion(libraryName, version);
        Component.Builder b = Component.builder(LibraryVersionBase.class);
        b.type = 1;
        b.factory = new ValueFactory(libraryVersionBase, 0);
        return b.build();
    }

    public static Component androidInfoComponent(String name, AppInfoType infoType) {
        Component.Builder b = Component.builder(LibraryVersionBase.class);
        b.type = 1;
        // Required because ComponentFactory kind 0 fetches Context from the container.
        b.add(Dependency.required(Context.class));
        b.factory = new ComponentFactory(0, name, infoType);
        return b.build();
    }

    private LibraryComponents() {
    }
}
