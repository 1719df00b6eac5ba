package app.theme2

import f0.g_2
import j0.I_2

object PaddingDefaults {
    /**
     * Shared instance; the third value is double the first two.
     */
    val paddings: I_2 =
        I_2(
            g_2.b(4f),
            g_2.b(4f),
            g_2.b(8f),
        )
}
