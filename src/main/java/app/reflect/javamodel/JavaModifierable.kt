/*
 * Exposes abstract, static and final flags and a visibility for an element.
 */
package app.reflect.javamodel

import descriptors.DescriptorVisibility

interface JavaModifierable : JavaElement {
    fun isAbstract(): Boolean

    fun isStatic(): Boolean

    fun isFinal(): Boolean

    fun getVisibility(): DescriptorVisibility
}
