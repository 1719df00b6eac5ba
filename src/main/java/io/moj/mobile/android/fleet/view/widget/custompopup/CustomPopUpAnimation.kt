package io.moj.mobile.android.fleet.view.widget.custompopup

/**
 * Pop-up animation.
 */
enum class CustomPopUpAnimation {
    /***
     * No animation will be shown.
     */
    NONE,

    /***
     * Pop-up will be animated with a elastic shape.
     */
    ELASTIC,

    /***
     * Pop-up will be animated with a fade (in/out) animation.
     */
    FADE
}
