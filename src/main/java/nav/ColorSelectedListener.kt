/*
 * Callback invoked with the color item whose swatch was tapped.
 */
package nav

interface ColorSelectedListener {
  fun onColorSelected (colorItem: ColorItem)
}
