/*
 * Mutable string-to-string map passed alongside each analytics event.
 */
package io.moj.mobile.android.fleet.analytics.data

class Properties : HashMap<String, String>()
