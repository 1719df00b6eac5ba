/*
 * Empty interface, contravariant in its key and covariant in its value.
 */
package app.util.lock

interface KeyValueMapping<in K, out V>
