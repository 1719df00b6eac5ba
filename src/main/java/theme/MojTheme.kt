package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's Compose text styles, named by role, weight and size.
 */
object MojTheme {
    val typography = MojTypography()
}

class MojTypography(
    val title_w500_24: TextStyle = TextStyle(fontWeight = FontWeight.W500, fontSize = 24.sp),
)
