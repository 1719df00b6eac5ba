/*
 * Wraps another q_2 and forwards each of its four overrides, e, c, d and f, to that delegate with
 * the same arguments. It returns the delegate's results unchanged, so for these calls an instance
 * answers exactly as its delegate does.
 */
package types

import annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.q_2

class DelegatingTypeSubstitution(
	val delegate: q_2
): q_2() {

	override fun e(): Boolean = delegate.e()

	override fun c(annotations: Annotations): Annotations {
		return delegate.c(annotations)
	}

	override fun d(type: KotlinType): TypeProjection? {
		return delegate.d(type)
	}

	override fun f(position: Variance, topLevelType: KotlinType): KotlinType {
		return delegate.f(position, topLevelType)
	}
}
