/*
 * Standalone naming contract that does not extend JavaElement and exposes one read-only name.
 */
package app.reflect.javamodel

import metadata.ids.Name

interface JavaNamedElement {
    val name: Name
}
