package io.moj.motion.libraries.dalmedex

/**
 * Offers only two choices, top or bottom, for placing text.
 */
enum class TextPosition {
    TOP,
    BOTTOM,
}
