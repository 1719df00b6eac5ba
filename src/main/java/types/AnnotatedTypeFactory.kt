/*
 * Declares a factory that builds an n_2 value from an Annotations instance.
 */
package types

import annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.n_2

interface AnnotatedTypeFactory {

    fun create(
		annotations: Annotations
	): n_2
}
