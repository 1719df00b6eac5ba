/*
 * Exposes a DataStore file, filter_data_list.pb, that is serialized by FilterDataListSerializer.
 */
package app.settings

import android.content.Context
import androidx.datastore.dataStore
import fleet.filter.store.FilterDataListSerializer

val Context.filterDataStore by dataStore("filter_data_list.pb", FilterDataListSerializer)
