/*
 * Describes a rectangle by the integer coordinates of its four edges.
 */
package app.geometry

interface Bounds {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int
}
