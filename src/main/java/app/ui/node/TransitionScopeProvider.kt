/*
 * Modifier element type exposing an animated-content transition scope object.
 */
package app.ui.node

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.ui.b_2

interface TransitionScopeProvider : b_2.b_3 {
    val transitionScope: AnimatedContentTransitionScopeImpl.a_2
}
