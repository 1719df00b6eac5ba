/*
 * Pairs two independent nullability flags; the constructor does not stop both from being true.
 */
package types

class TypeFlags(val isNullable: Boolean, val isDefinitelyNotNull: Boolean)
