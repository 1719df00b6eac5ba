/*
 * Empty open base class with no members, left open for subclassing.
 */
package imagecache

open class CacheEntryBase
