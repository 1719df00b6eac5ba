/*
 * An immutable name and version pair whose equality and hash depend only on those two strings.
 */
package app.libversion;

public final class LibraryVersion extends LibraryVersionBase {
    public final String libraryName;
    public final String version;

    @Override // app.libversion.LibraryVersionBase
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // app.libversion.LibraryVersionBase
    public final String getVersion() {
        return this.version;
    }

    /**
     * Equals any LibraryVersionBase with the same name and version, not only other LibraryVersion
     * objects.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersionBase) {
            LibraryVersionBase libraryVersionBase = (LibraryVersionBase) o;
            if (!this.libraryName.equals(libraryVersionBase.getLibraryName()) || !this.version.equals(libraryVersionBase.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes both string hashes with the constant 1000003, so equal objects hash alike; the
        // multiplication may overflow and wrap, which still gives a valid int.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    /**
     * The name is checked before the version, so when both are null the exception names
     * libraryName.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }
}
