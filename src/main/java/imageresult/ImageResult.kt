/*
 * Sealed base type that DrawableResult and SourceResult both extend.
 */
package imageresult

sealed class ImageResult
