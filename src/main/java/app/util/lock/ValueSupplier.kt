/*
 * Same shape as ValueProducer: a named no-argument function type returning V.
 */
package app.util.lock

interface ValueSupplier<out V> : () -> V
