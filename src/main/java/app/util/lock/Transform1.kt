/*
 * Named one-argument function type, contravariant in input, covariant in result.
 */
package app.util.lock

interface Transform1<in P, out R> : (P) -> R
