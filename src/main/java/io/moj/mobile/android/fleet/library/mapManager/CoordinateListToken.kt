/*
 * Captures the generic Coordinate list type so Gson can parse stored JSON.
 */
package io.moj.mobile.android.fleet.library.mapManager

import com.google.gson.reflect.TypeToken

internal class CoordinateListToken : TypeToken<List<MapPositionDataSource.Coordinate>>()
