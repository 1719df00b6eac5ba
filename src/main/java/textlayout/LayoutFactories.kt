/*
 * Holds one StaticLayoutFactory, created with the object, as the shared builder.
 */
package textlayout

internal object LayoutFactories {

  val factory: LayoutBuilder = StaticLayoutFactory()
}
