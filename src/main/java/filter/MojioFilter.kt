package filter

import filterbase.BaseFilterCallbacks

/** Device lookup that combines the remote and the stored devices; lists use [pageSize]. */
interface MojioFilter : BaseFilterCallbacks {
    val pageSize: Int
}
