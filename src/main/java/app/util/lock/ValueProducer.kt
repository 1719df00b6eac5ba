/*
 * Named no-argument function type that returns a covariant value of type U.
 */
package app.util.lock

interface ValueProducer<out U> : () -> U
