/*
 * Builds the two kinds of component registration that yield LibraryVersionBase values: one holds a
 * fixed name and version, and the other computes the version when it is created, from Android
 * info.
 */
package app.libversion;

import common.AppInfoType;
import common.ValueFactory;

import components.Component;
import components.Dependency;

import android.content.Context;

public final class LibraryComponents {

    public interface InfoType<T> {
    }

    public static Component<?> libraryVersionComponent(String libraryName, String version) {
        // This is built eagerly, so a null name or version throws here rather than when the
        // component is resolved.
        final LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion, 0);
        return builder.build();
    }

    public static Component androidInfoComponent(String name, AppInfoType infoType) {
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        // Declares the Context dependency that ComponentFactory's kind 0 branch fetches from the
        // container.
        builder.add(Dependency.required(Context.class));
        builder.factory = new ComponentFactory(0, name, infoType);
        return builder.build();
    }

    private LibraryComponents() {
    }
}
