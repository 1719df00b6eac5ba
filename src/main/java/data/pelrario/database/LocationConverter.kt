/*
 * Supplies Location as the target class for the shared Gson column parser.
 */
package data.pelrario.database

import io.moj.java.sdk.model.values.Location

class LocationConverter : GsonGenericConverter<Location>() {

    val clazz = Location::class.java

    override fun getType(): Class<Location> {
        return clazz
    }
}
