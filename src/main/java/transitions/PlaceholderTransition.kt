package transitions

import androidx.transition.ChangeBounds
import androidx.transition.TransitionSet

/** Opens or closes the additional info placeholder of a TitleWithInfoLayout by resizing the layout. */
class PlaceholderTransition : TransitionSet() {
    init {
        addTransition(ChangeBounds())
    }
}
