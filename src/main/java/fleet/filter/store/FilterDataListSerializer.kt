/*
 * Lets Jetpack DataStore persist the filter data list as a protobuf message. Reads parse the whole
 * stream, and malformed bytes become a CorruptionException so DataStore can treat the file as
 * corrupt. Writes serialize the message straight to the output stream.
 */
package fleet.filter.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterDataListModel
import java.io.InputStream
import java.io.OutputStream

object FilterDataListSerializer : Serializer<FilterDataListModel> {
    /**
     * Returned by DataStore when nothing has been written yet.
     */
    override val defaultValue: FilterDataListModel = FilterDataListModel.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): FilterDataListModel {
        try {
            return FilterDataListModel.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: FilterDataListModel, output: OutputStream) = t.writeTo(output)
}
