/*
 * Defines the sealed base for types that are already unwrapped. unwrap is final and returns this,
 * and the nullability, attribute and refinement methods each return an UnwrappedType, so their
 * results stay unwrapped.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.checker.e_2
import kotlin.reflect.jvm.internal.impl.types.n_2

sealed class UnwrappedType : KotlinType() {

	abstract fun makeNullableAsSpecified(nullable: Boolean): UnwrappedType

	abstract fun replaceAttributes(newAttributes: n_2): UnwrappedType

	abstract fun refine(kotlinTypeRefiner: e_2): UnwrappedType

	final override fun unwrap(): UnwrappedType {
		return this
	}
}
