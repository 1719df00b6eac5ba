/*
 * Pairs a date with its display label as one date option.
 */
package feature.admin.sharelocation

import org.threeten.bp.LocalDate

data class ShareLocationDateVO(val dateTitle: String, val date: LocalDate)
