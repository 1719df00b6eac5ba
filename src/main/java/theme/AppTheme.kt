/*
 * Holds one shared instance each of the colour set and the text-style set, which Compose code
 * reads as AppTheme.colors and AppTheme.typography. Every value comes from a constructor default,
 * so another set would pass its own arguments.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's Compose design tokens: the text styles and colours its composables read. */
object AppTheme {
    val colors = Colors()
    val typography = Typography()

    /**
     * All three colour roles default to the same dark colour.
     */
    class Colors(
        val textPrimary: Color = Color(0xFF1B2A3A),
        val contentPrimary: Color = Color(0xFF1B2A3A),
        val graphicPrimary: Color = Color(0xFF1B2A3A),
    )

    /**
     * Styles without a fontWeight leave the weight unset. caption and extraSmall are identical
     * 12sp styles.
     */
    class Typography(
        val h2: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold),
        val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
        val body: TextStyle = TextStyle(fontSize = 16.sp),
        val body1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
        val paragraphSmall: TextStyle = TextStyle(fontSize = 14.sp),
        val smallMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        val caption: TextStyle = TextStyle(fontSize = 12.sp),
        val extraSmall: TextStyle = TextStyle(fontSize = 12.sp),
        val icon: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
    )
}
