package io.moj.motion.libraries.dalmedex

/**
 * Lists four sides, top, bottom, left and right, for placing an image.
 */
enum class ImagePosition {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
}
