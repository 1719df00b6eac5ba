/*
 * Joins a bundle's entries into key:value pairs separated by commas with no spaces, so an empty
 * bundle gives an empty string.
 */
package app.lifecycle

import android.os.Bundle

fun bundleToString(bundle: Bundle): String {
    val sb = StringBuilder()
    var first = true
    for (key in bundle.keySet()) {
        if (!first) {
            sb.append(",")
        }
        sb.append("$key:${bundle[key]}")
        first = false
    }

    return sb.toString()
}
