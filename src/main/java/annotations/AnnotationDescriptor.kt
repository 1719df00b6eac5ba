/*
 * Describes one annotation: its type, optional FqName, named constant arguments and the source
 * element it came from.
 */
package annotations

import metadata.constants.ConstantValue
import metadata.ids.FqName
import metadata.ids.Name
import metadata.source.SourceElement
import metadata.types.KotlinType

interface AnnotationDescriptor {
    val type: KotlinType
    val fqName: FqName?
    val arguments: Map<Name, ConstantValue<*>>
    val source: SourceElement
}
