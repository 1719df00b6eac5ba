/*
 * Marks a declaration as deprecated at ERROR level, whatever the target, by fixing
 * deprecationLevel.
 */
package app.reflect.annotations

import deprecation.DeprecationInfo
import descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

class DeprecatedTargetAnnotation(
    val target: DeclarationDescriptor
) : DeprecationInfo() {
    override fun deprecationLevel() = DeprecationLevelValue.ERROR
}
