/*
 * Empty open subclass of CacheEntryBase that adds no members.
 */
package imagecache

open class CacheEntry : CacheEntryBase()
