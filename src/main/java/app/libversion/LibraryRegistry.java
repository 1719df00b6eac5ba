/*
 * Shared holder of extra library versions; LibraryInfoImpl reads the set under the set's own lock.
 */
package app.libversion;

import java.util.HashSet;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;
    public final HashSet<LibraryVersionBase> libraries = new HashSet<>();
}
