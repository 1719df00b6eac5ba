/*
 * Lazily creates one SharedInstance on the first getInstance call and returns that stored object
 * afterwards; the field is public and writable.
 */
package app.util.singleton;

public final class SharedInstance implements SingletonMarker {
    public static SharedInstance instance;

    public static SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }

    private SharedInstance() {
    }
}
