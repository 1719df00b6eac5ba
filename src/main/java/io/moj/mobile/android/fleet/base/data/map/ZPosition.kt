/*
 * Gives each state a z value: SELECTED 3, CLUSTER and MOVING 2, the rest 1.
 */
package io.moj.mobile.android.fleet.base.data.map

enum class ZPosition(val z: Float) {
    SELECTED(3f),
    CLUSTER(2f),
    MOVING(2f),
    PARKED(1f),
    OFFLINE(1f),
    UNPLUGGED(1f),
}
