/*
 * Turns string lists and string-to-string maps into JSON text and back for Room columns. Every
 * call fetches the Gson instance from the global Koin container, so Koin must be started before
 * Room converts anything.
 */
package io.moj.mobile.android.fleet.util.gson

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.context.GlobalContext

object RoomConverters {

    @TypeConverter
    @JvmStatic
    fun fromList(list: List<String>): String = GlobalContext.get().get<Gson>().toJson(list)

    @TypeConverter
    @JvmStatic
    fun fromMapToString(map: Map<String, String>): String = GlobalContext.get().get<Gson>().toJson(map)

    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): List<String>? {
        // The anonymous TypeToken subclass keeps the generic list type, which erasure would
        // otherwise drop at run time.
        val listType = object: TypeToken<ArrayList<String>>() {}.type
        return GlobalContext.get().get<Gson>().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToMap(value: String?): Map<String, String>? {
        val mapType = object: TypeToken<Map<String, String>>() {}.type
        return GlobalContext.get().get<Gson>().fromJson(value, mapType)
    }
}
