/*
 * Holds two lists of screen states; Poko generates equals, hashCode and toString from both.
 */
package fleet.model

import dev.drewhamilton.poko.Poko

@Poko
class AdminAlertDetails(
    val topItems: List<FleetScreenState>,
    val details: List<FleetScreenState.IconTextState>
)
