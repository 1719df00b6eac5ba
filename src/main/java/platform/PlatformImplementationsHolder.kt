/*
 * One shared JdkPlatformImplementations instance, created when the holder is first accessed.
 */
package platform

import jdkplatform.JdkPlatformImplementations

internal object PlatformImplementationsHolder {
    val IMPLEMENTATIONS: JdkPlatformImplementations = JdkPlatformImplementations()
}
