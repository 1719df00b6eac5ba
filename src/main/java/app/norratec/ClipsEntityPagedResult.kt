/*
 * One page of clips, with a flag saying whether more pages follow.
 */
package app.norratec

data class ClipsEntityPagedResult(
    val clips: List<ClipEntity>,
    val hasMore: Boolean,
)
