package app.settings

import android.content.Context
import androidx.datastore.a_2
import fleet.filter.store.FilterDataListSerializer

/**
 * The delegate is declared at top level so every access through a Context uses the same store.
 */
val Context.filterDataStore by a_2.a(FilterDataListSerializer.instance)
