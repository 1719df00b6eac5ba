/*
 * Supplies one string that describes the libraries in use.
 */
package app.libversion;

public interface LibraryInfo {
    String getLibraryInfo();
}
