/*
 * Abstract type through which components expose a library's name and version.
 */
package app.libversion;

public abstract class LibraryVersionBase {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
