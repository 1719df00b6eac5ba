package app.util.singleton

/**
 * Marks a class that hands out one shared instance (see SharedInstance.getInstance).
 */
interface SingletonMarker
