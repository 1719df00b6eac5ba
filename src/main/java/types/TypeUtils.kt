/*
 * Approximates Kotlin types. getApproximatedType tries a SpecialTypes lookup, then intersection
 * approximation, then a non-nullable copy. approximateIntersection approximates, through
 * recursion, the intersection components that r_2.g accepts. wrapAbbreviated attaches an
 * abbreviation unless the type is trivial.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.r_2
import util.CoroutineUtils

fun UnwrappedType.getApproximatedType(
	forceApproximation: Boolean
): UnwrappedType {
	// Each step runs only if the one before it returned null. For example, a type that is neither
	// special nor a changed intersection comes back as makeNullableAsSpecified(false).
	return SpecialTypes.lookup(this, forceApproximation)
		?: approximateIntersection()
		?: makeNullableAsSpecified(false)
}

// Rebuilds an intersection type with approximated components; null when no component changed
fun KotlinType.approximateIntersection(): SimpleType? {
	// A type whose constructor is not an intersection returns null at once, so getApproximatedType
	// falls through to its next step.
	val constructor = this.constructor as? IntersectionTypeConstructor ?: return null
	// Set inside the map lambda when at least one component is approximated. Nested intersections
	// are handled by recursion through getApproximatedType.
	var changed = false
	val supertypes = constructor.b
		.map { it: KotlinType ->
			if (r_2.g(it)) {
				changed = true
				it.unwrap().getApproximatedType(false)
			} else {
				it
			}
		}
	if (!changed) {
		return null
	}
	// The alternative type is approximated under the same r_2.g test, but it never sets changed.
	val alternative = constructor.a?.let { u ->
		if (r_2.g(u)) {
			u.unwrap().getApproximatedType(false)
		} else {
			u
		}
	}
	// Yields null when h returns null.
	return IntersectionTypeConstructor(supertypes).h(alternative)?.e()
}

fun SimpleType.wrapAbbreviated(abbreviatedType: SimpleType): SimpleType {
	// A trivial type is returned as it is, with no AbbreviatedSimpleType wrapper.
	return if (CoroutineUtils.isTrivial(this)) {
		this
	} else {
		AbbreviatedSimpleType(
			this,
			abbreviatedType
		)
	}
}
