/*
 * Declares a holder that exposes both a KotlinType and its UnwrappedType form.
 */
package types

interface WrappedType {

	val type: KotlinType

	val unwrapped: UnwrappedType
}
