/*
 * Names the two halves of a twelve-hour day, AM and PM.
 */
package io.moj.mobile.android.fleet.util

enum class DayHalf {
    AM, PM
}
