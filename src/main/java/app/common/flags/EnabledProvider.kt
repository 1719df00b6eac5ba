/*
 * Exposes one read-only Boolean telling whether something is enabled.
 */
package app.common.flags

interface EnabledProvider {
    val isEnabled: Boolean
}
