package transitions

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

/** Shows or hides the additional info line of a TitleWithInfoLayout: the layout resizes, then the line fades. */
class AdditionalInfoTransition : TransitionSet() {
    init {
        ordering = ORDERING_SEQUENTIAL
        addTransition(ChangeBounds())
        addTransition(Fade())
    }
}
