/*
 * Declares the same name property as JavaNamedElement, but as a JavaElement subtype.
 */
package app.reflect.javamodel

import metadata.ids.Name

interface JavaNamedElementLike : JavaElement {
    val name: Name
}
