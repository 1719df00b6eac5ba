/*
 * Builds a space-separated list of name/version pairs. The set passed to the constructor is
 * formatted once. Each getLibraryInfo call then appends whatever entries the shared
 * LibraryRegistry holds at that moment.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryInfoImpl implements LibraryInfo {
    public final String libraryString;
    public final LibraryRegistry registry;

    public LibraryInfoImpl(Set<LibraryVersionBase> libraries, LibraryRegistry registry) {
        this.libraryString = joinLibraries(libraries);
        this.registry = registry;
    }

    /**
     * Writes each entry as name/version, with one space between entries and none after the last,
     * e.g. entries a 1 and b 2 give "a/1 b/2". The order follows the set's iterator.
     */
    public static String joinLibraries(Set<LibraryVersionBase> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersionBase> it = libraries.iterator();
        while (it.hasNext()) {
            LibraryVersionBase next = it.next();
            builder.append(next.getLibraryName());
            builder.append('/');
            builder.append(next.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override // app.libversion.LibraryInfo
    public final String getLibraryInfo() {
        LibraryRegistry registry = this.registry;
        Set<LibraryVersionBase> libraryVersions;
        // Copies the set while holding the set's own lock, so the formatting below works on a
        // snapshot rather than on the live HashSet.
        synchronized (registry.libraries) {
            libraryVersions = Collections.unmodifiableSet(new LinkedHashSet<>(registry.libraries));
        }
        // With no registered extras, the string from construction is returned unchanged, with no
        // trailing space.
        if (libraryVersions.isEmpty()) {
            return this.libraryString;
        }
        StringBuilder builder = new StringBuilder().append(this.libraryString).append(' ');
        Set<LibraryVersionBase> currentVersions;
        synchronized (registry.libraries) {
            currentVersions = libraryVersions;
        }
        builder.append(joinLibraries(currentVersions));
        return builder.toString();
    }
}
