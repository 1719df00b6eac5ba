package app.data.paging

/** A page of records as the API lists them: {data, count, totalCount}. */
data class PagedResult<T>(
    val data: List<T>? = null,
    val count: Int? = null,
    val totalCount: Int? = null,
) {
    fun a(): List<T> = data.orEmpty()
}
