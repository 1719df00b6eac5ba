/*
 * Calls Throwable.addSuppressed through a reflective lookup that runs once, when the holder object
 * is first used.
 */
package platform

import java.lang.reflect.Method

internal open class PlatformImplementations {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found no matching method, the safe call makes this a no-op.
        AddSuppressedHolder.method?.invoke(cause, exception)
    }

    private object AddSuppressedHolder {
        val method: Method? = java.lang.Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == java.lang.Throwable::class.java
        }

        // Looked up as well, but never used
        val getSuppressed: Method? = java.lang.Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
