/*
 * Provides Material Shapes with 4 dp rounded corners for small and medium components and 8 dp
 * corners for large ones.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object PaddingDefaults {
    val paddings: Shapes =
        Shapes(
            RoundedCornerShape(4.dp),
            RoundedCornerShape(4.dp),
            RoundedCornerShape(8.dp),
        )
}
